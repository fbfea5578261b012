/*
 * Builds each dialog on a bare Activity, drives its views directly and checks the callback it
 * reports through. The country search is checked against a five-entry JSON list, matching by dial
 * code, English name and Chinese name. List changes are awaited by polling the adapter's data.
 * Other tests check the colour dots, the length counter with its truncation, and which listener
 * each confirm dialog's buttons run, and that each button dismisses the dialog.
 */
package app.ui.dialog;

import static com.rallarex.doublecircleclock.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.model.CountryCodeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.CountryCodeListType;

/**
 * Rules the dialogs' jobs rest on: the country code search, the text length counter, the confirm
 * dialogs' callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest {

    /**
     * A fresh, fully set-up Activity for each test, used only as each dialog's context.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void countrySearchFiltersByCodeOrNameAndTapReportsTheCode() throws Exception {
        // Parsed with CountryCodeListType's Type, so Gson yields CountryCodeModel entries rather
        // than maps.
        List<CountryCodeModel> countries = new Gson().fromJson("["
                + "{\"cn\": \"中国\", \"en\": \"China\", \"phoneCode\": \"+86\"},"
                + "{\"cn\": \"中国香港\", \"en\": \"Hong Kong\", \"phoneCode\": \"+852\"},"
                + "{\"cn\": \"中国澳门\", \"en\": \"Macau\", \"phoneCode\": \"+853\"},"
                + "{\"cn\": \"美国\", \"en\": \"United States\", \"phoneCode\": \"+1\"},"
                + "{\"cn\": \"日本\", \"en\": \"Japan\", \"phoneCode\": \"+81\"}]",
                new CountryCodeListType().getType());
        CountryCodeDialog dialog = new CountryCodeDialog(activity, countries);
        dialog.show();
        String[] picked = new String[1];
        // Set after show(); only the row tap at the end reports through it.
        dialog.listener = phoneCode -> picked[0] = phoneCode;

        // "852" matches only the +852 entry, so exactly one row must remain and the clear icon
        // must show.
        dialog.editSearch.setText("852");
        waitFor("the filtered list", () -> dialog.mAdapter.getData().size() == 1);
        assertEquals("+852", dialog.mAdapter.getData().get(0).getPhoneCode());
        assertTrue(dialog.imClose.isShown());

        // An English-name match: Macau is the only entry whose name or code contains it.
        dialog.editSearch.setText("Macau");
        waitFor("the filtered list", () -> dialog.mAdapter.getData().size() == 1 && "+853".equals(dialog.mAdapter.getData().get(0).getPhoneCode()));

        // clearing the search brings the whole list back
        dialog.imClose.performClick();
        waitFor("the filtered list", () -> dialog.mAdapter.getData().size() == countries.size());

        // A Chinese-name match that leaves Japan as the single row to tap.
        dialog.editSearch.setText("日本");
        waitFor("the filtered list", () -> dialog.mAdapter.getData().size() == 1);
        RecyclerView list = dialog.findViewById(R.id.rv_countries);
        // Rows exist only after layout; without it the holder at position 0 would be null.
        TestSupport.layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        row.itemView.performClick();
        assertEquals("+81", picked[0]);
        // A pick both reports the code and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachColourRowShowsItsOwnColour() {
        TimePickerDialog dialog = new TimePickerDialog(activity);
        dialog.show();
        // Checks the first two rows: each dot's GradientDrawable colour must equal its model's
        // name parsed as a colour.
        TestSupport.layout(dialog.colorList);
        for (int i = 0; i < 2; i++) {
            View dot = dialog.colorList.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mVwMainColor);
            assertEquals(Color.parseColor(dialog.colorModels.get(i).getName()),
                    ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor());
        }
    }

    @Test
    public void lengthLimitCountsCapsAndConfirmsTrimmedText() {
        LengthLimitDialog dialog = new LengthLimitDialog(activity);
        String[] confirmed = new String[1];
        dialog.setCallback(name -> confirmed[0] = name);
        dialog.show();
        // Set after show(), and the counter at once reads 0 over the new limit.
        dialog.setMaxLength(6);
        assertEquals("0/6", dialog.countText.getText().toString());

        // Spaces count toward the limit, so "ab c" shows 4 of 6.
        dialog.setDefaultContent("ab c");
        assertEquals("4/6", dialog.countText.getText().toString());
        // Ten characters are cut to the first six, and the counter caps at 6/6.
        dialog.inputEdit.setText("1234567890");
        assertEquals("123456", dialog.inputEdit.getText().toString());
        assertEquals("6/6", dialog.countText.getText().toString());

        // The confirmed text is trimmed, so the callback gets the two characters without the
        // spaces.
        dialog.inputEdit.setText(" 早起 ");
        dialog.confirmText.performClick();
        assertEquals("早起", confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionDialogConfirmRunsTheActionAndCancelOnlyTheCancelListener() {
        ActionDialog dialog = new ActionDialog(activity);
        int[] actions = new int[1];
        int[] cancels = new int[1];
        dialog.callback = () -> actions[0]++;
        dialog.cancelListener = v -> cancels[0]++;
        dialog.show();
        // cancelButton holds the cancel_button view and confirmButton the confirm_button view
        dialog.cancelButton.performClick();
        // Cancel must not run the action; it must run only cancelListener and dismiss the dialog.
        assertEquals(0, actions[0]);
        assertEquals(1, cancels[0]);
        assertFalse(dialog.isShowing());

        // The same instance is shown again to test its confirm path, while cancels stays at 1.
        dialog.show();
        dialog.confirmButton.performClick();
        assertEquals(1, actions[0]);
        assertEquals(1, cancels[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmExitNamesTheActionAndReportsTheMode() {
        ConfirmExitDialog dialog = new ConfirmExitDialog(activity);
        Boolean[] result = new Boolean[1];
        dialog.show();
        // The listener is set after show(), and setCancelMode rewrites the title and button text
        // while the dialog is showing.
        dialog.setOnListener(isCancel -> result[0] = isCancel);
        dialog.setCancelMode(true);
        assertEquals("确定取消共享？", dialog.titleView.getText().toString());
        assertEquals("取消共享", dialog.confirmButton.getText().toString());
        dialog.confirmButton.performClick();
        assertEquals(Boolean.TRUE, result[0]);
        assertFalse(dialog.isShowing());

        // Reuses the dialog; in exit mode the title asks about leaving the share rather than
        // cancelling it.
        dialog.show();
        dialog.setCancelMode(false);
        assertEquals("确定退出共享？", dialog.titleView.getText().toString());
        dialog.cancelButton.performClick();
        assertEquals(Boolean.TRUE, result[0]);
        assertFalse(dialog.isShowing());
    }
}
