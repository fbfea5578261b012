package app.ui.dialog;

public final class TimeWheelListener implements e.g.c.b_2 {
    public final TimePickerDialog dialog;

    public TimeWheelListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(int index) {
        TimePickerDialog dialog = this.dialog;
        // Only the start text (target 1) or end text (target 2) is rewritten with the picked
        // minute. Target 0 or any other value changes nothing.
        if (dialog.selectedTarget != 0) {
            String minute = dialog.minuteItems.get(index);
            String[] startTimeArray = e.a.a.a.a_2.L(dialog.startTimeText, ":");
            String[] endTimeArray = e.a.a.a.a_2.L(dialog.endTimeText, ":");

            if (dialog.selectedTarget == 1) {
                dialog.startTimeText.setText(
                    e.a.a.a.a_2.j(new StringBuilder(), startTimeArray[0], ":", minute, 1, 0)
                );
            }

            if (dialog.selectedTarget == 2) {
                dialog.endTimeText.setText(
                    e.a.a.a.a_2.j(new StringBuilder(), endTimeArray[0], ":", minute, 1, 0)
                );
            }
        }

    }
}
