/*
 * Shows a pull-to-refresh list of transactions of type TAType.WALLET_EMP, fetched page by page
 * from the pay service. afterViews wires the adapter and refresh listener, then starts the first
 * load. Each load puts the empty view into its loading state and, 500 ms later on the UI thread,
 * requests one page starting at the shared page cursor. Results are appended to the adapter and
 * the cursor is updated, then refreshComplete ends the refresh gesture.
 */
package com.belnevia.msc.b.activities;

import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.PaymentListService;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.pay.TAType;
import com.belnevia.msc.openapi.pay.TPayService;
import com.belnevia.msc.openapi.pay.TTransactionPage;
import com.belnevia.widget.views.DynamicEmptyView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.msc_common_list)
public class PaymentDetailActivity extends BaseActivity {

	@ViewById(R.id.dynamicEmptyView)
	DynamicEmptyView dynamicEmptyView;
	@ViewById
	PullToRefreshListView list_view;
	SimpleModelAdapter adapter;
	@Bean
	PaymentListService paymentListService;
	@Bean
	Page page;
	@Inject
	TPayService.AsyncIface payService;

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		super.initTitleBar(titleBar);
		titleBar.setMode(3);
		titleBar.setTitleName(R.string.string_payment_details);
	}

	@AfterViews
	void afterViews() {
		list_view.setEmptyView(dynamicEmptyView);
		// Rows are built by the factory from paymentListService, so the adapter only holds
		// converted models.
		adapter = new SimpleModelAdapter(this, paymentListService.getFactory());
		list_view.setAdapter(adapter);
		list_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// A pull-down reloads from the start, replacing the list.
				getDataDelay(true);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// A pull-up continues from the stored cursor, appending to the list.
				getDataDelay(false);
			}
		});
		getDataDelay(true);
	}

	void getDataDelay(boolean blResetRefresh) {
		// The loading state appears at once, before the delayed request is sent.
		dynamicEmptyView.setDynamicView();
		getData(blResetRefresh);
	}

	@UiThread(delay = 500)
	void getData(final boolean blResetRefresh) {

		// A reset always asks for cursor 0 and ignores any cursor stored earlier.
		payService.getTransactions((blResetRefresh ? 0 : page.getCursor()),
				page.getPageSize(), TAType.WALLET_EMP, new Callback<TTransactionPage>() {

			@Override
			public void onComplete(TTransactionPage result) {
				// The list is cleared only when the response arrives, so old rows stay visible
				// while loading.
				if (blResetRefresh) {
					adapter.clearList();
					list_view.setMore(true);
				}
				adapter.addList(paymentListService.getPaymentList(result
						.getItems()));
				// The stored cursor is used by the next pull-up.
				page.setCursor(result.getCursor());
				// Last page reached: stop loading more and, when paging, append the end tip
				if (result.getItems().size() < page.getPageSize() || page.getCursor() ==0) {
					// With a page size of 20, a reply of 12 items, or a returned cursor of 0,
					// stops further pull-up loads.
					list_view.setMore(false);
					if (!blResetRefresh) {
						adapter.addItem(paymentListService.getTip());
					}
				}
				adapter.notifyDataSetChanged();
				refreshComplete(true);

			}

			@Override
			public void onError(AppException ex) {
				super.onError(ex);
				// The refresh still finishes on error, and the empty view shows its failed state.
				refreshComplete(false);
			}
		});
	}
	
	private void refreshComplete(boolean success){
		list_view.onRefreshComplete();
		if(success){
			// Because this is the list's empty view, the empty message only shows when no rows
			// were loaded.
			dynamicEmptyView.setEmptyQuietView();
			dynamicEmptyView.setQuietView(R.string.string_payment_empty);
		}else{
			dynamicEmptyView.setFaidedQuietView();
		}
	}

}
