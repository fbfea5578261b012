package jalretra.view;

import app.mvp.view.BaseView;

/**
 * 订阅-视图层接口
 */
public interface UserView extends BaseView {

    /**
     * The account was deleted on the server.
     */
    void onAccountDestroyed();

    void onWxBound();

    void onNicknameChanged();

    /**
     * @param url the new avatar's address
     */
    void onAvatarChanged(String url);

}
