/*
 * Handles a tap on a country row. It marks the row's cn value as the adapter's keyword and redraws
 * the list, passes the row's phone code to the owning dialog's listener, then closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.doublecircleclock.model.CountryCodeModel;
import com.rallarex.doublecircleclock.widget.dialog.adapter.SelectCountryCodeAdapter;

public class CountryItemClickListener implements OnItemClickListener {
   public final CountryCodeDialog owner;

   @Override
   public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
      CountryCodeModel model = (CountryCodeModel)adapter.getData().get(position);
      String phoneCode = model.getPhoneCode();
      SelectCountryCodeAdapter countryAdapter = this.owner.mAdapter;
      countryAdapter.keyword = model.getCn();
      countryAdapter.notifyDataSetChanged();
      // The owner's listener is used without a null check, so it must be set before any row can be
      // tapped.
      this.owner.listener.onCountrySelected(phoneCode);
      this.owner.dismiss();
   }

   public CountryItemClickListener(CountryCodeDialog dialog) {
      this.owner = dialog;
   }
}
