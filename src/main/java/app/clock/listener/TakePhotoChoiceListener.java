/*
 * Connects the camera option of a ConfirmChoiceDialog to the user-info screen. onChoose hands off
 * entirely to the activity, and the class keeps no state beyond it.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.UserInfoActivity;

import app.ui.dialog.ConfirmChoiceDialog;

public class TakePhotoChoiceListener implements ConfirmChoiceDialog.ChoiceCallback {
    private final UserInfoActivity activity;

    public TakePhotoChoiceListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoose() {
        // Choosing this dialog option opens the camera to take a picture.
        activity.openCamera();// 拍照
    }
}
