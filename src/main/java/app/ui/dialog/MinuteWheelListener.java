/*
 * Writes a minute picked on TimePickerDialog's wheel into the selected time text and keeps that
 * text's hour part.
 */
package app.ui.dialog;

import lib.common.text.util.StringUtils;

public final class MinuteWheelListener implements lib.wheel.listener.OnWheelSelectListener {
    public final TimePickerDialog dialog;

    public MinuteWheelListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(int index) {
        // Only the start text (target 1) or end text (target 2) is rewritten with the picked
        // minute. Target 0 or any other value changes nothing.
        if (dialog.selectedTarget != 0) {
            // index must be a valid index into minuteItems. The item's last character is dropped,
            // so an item of three characters adds only its first two after the colon.
            String minute = dialog.minuteItems.get(index);
            // Both texts are split on ":" even though only one is rewritten. Element 0, the hour,
            // is kept and joined to the new minute. Example: a start text of 08:30 with a picked
            // item whose first two characters are 15 becomes 08:15.
            String[] startTimeArray = StringUtils.splitText(dialog.startTimeText, ":");
            String[] endTimeArray = StringUtils.splitText(dialog.endTimeText, ":");

            if (dialog.selectedTarget == 1) {
                dialog.startTimeText.setText(
                    startTimeArray[0] + ":" + minute.substring(0, minute.length() - 1)
                );
            }

            if (dialog.selectedTarget == 2) {
                dialog.endTimeText.setText(
                    endTimeArray[0] + ":" + minute.substring(0, minute.length() - 1)
                );
            }
        }

    }
}
