/*
 * Connects one ConfirmChoiceDialog option to the user-info screen. onChoose hands off entirely to
 * the activity, and the class keeps no state besides that activity.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.UserInfoActivity;

import app.ui.dialog.ConfirmChoiceDialog;

public class PickPhotoChoiceListener implements ConfirmChoiceDialog.ChoiceCallback {
    private final UserInfoActivity activity;

    public PickPhotoChoiceListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoose() {
        // Choosing this dialog option opens the photo gallery to pick a picture.
        activity.openGallery();// 从相册选择
    }
}
