/*
 * Drop-down window listing saved login accounts; each row shows a phone number, an avatar and a
 * delete icon. Tapping a row calls the caller's OnItemClickListener. Tapping the delete icon opens
 * a MessagePopup asking for confirmation. Confirming passes the row position and the shared list
 * to RemoveUserinfoListner, which is left to do the actual removal. The class is generic, but the
 * adapter casts every element to LoginInfoBean, so T must be LoginInfoBean.
 */
package com.mirovia.chat.login.mvp.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.db.entity.LoginInfoBean;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.login.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.List;

public class SpinerPopWindow<T> extends PopupWindow {

	private Context context;
	private ListView mListView;
	/**
	 * Holds the caller's list by reference; the adapter reads it directly and never copies it.
	 */
	private List<T> list;
	private MyAdapter mAdapter;
	private LayoutInflater inflater;
	private RemoveUserinfoListner removeUserinfoListner;
    private static final String TAG = SpinerPopWindow.class.getSimpleName();

	@SuppressWarnings("deprecation")
	public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener,RemoveUserinfoListner removeUserinfoListner) {
		super(context);
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
		this.removeUserinfoListner = removeUserinfoListner;
		init(clickListener);
	}

	private void init(AdapterView.OnItemClickListener clickListener) {

		View view = inflater.inflate(R.layout.select_phone_dialog, null);
		setContentView(view);
		// Focusable so the window takes key and touch focus. The fully transparent background
		// (alpha 0) leaves the whole look to the inflated layout.
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		mListView = (ListView) view.findViewById(R.id.select_listview);
		mAdapter = new MyAdapter();
		// With a null list no adapter is attached, so the ListView stays empty and list.size() is
		// never called.
		if (list != null)
			mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(clickListener);
	}

	private class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
				// Unchecked cast: any element that is not a LoginInfoBean throws
				// ClassCastException when its row is bound.
				final LoginInfoBean selectPhone = (LoginInfoBean)list.get(position);
				ViewHodler hodler = null;
				// View-holder reuse: a new row is inflated and its child views cached in the tag,
				// while a recycled row takes them from the tag.
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.selectphone_item, parent, false);
					hodler = new ViewHodler();
					convertView.setTag(hodler);
					hodler.phonetextview = (TextView) convertView.findViewById(R.id.account_textview);
					hodler.imageview = (ImageView) convertView.findViewById(R.id.account_image);
					hodler.deleterl = (ImageView) convertView.findViewById(R.id.delete_account_image);
				} else {
					hodler = (ViewHodler) convertView.getTag();
				}

				hodler.phonetextview.setText(selectPhone.getPhone());
				if(!TextUtils.isEmpty(selectPhone.getAvatar())) {
					// Loads the avatar with 8dp rounded corners, converted to pixels for this
					// device.
					GlideUtil.loadRoundImage(selectPhone.getAvatar(), hodler.imageview, ArmsUtils.dip2px(context, 8));
				}
				// The listener is set again on every bind, so its captured position and
				// selectPhone match the row being shown.
				hodler.deleterl.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final MessagePopup poup = new MessagePopup(context);
						// delete_phone is used as a MessageFormat pattern, with the phone number
						// as its first argument, {0}.
						poup.getMessageView().setText(MessageFormat.format(context.getResources().getString(R.string.delete_phone), selectPhone.getPhone()));
						poup.getConfirmView().setText(context.getResources().getString(R.string.btn_delete));
						poup.getConfirmView().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								notifyDataSetChanged();
								// The listener receives the same list object the adapter reads,
								// cast to List<LoginInfoBean>.
								removeUserinfoListner.removeUserinfoSuccess(position, (List<LoginInfoBean>) list);
								poup.dismiss();
								SensorsDataAutoTrackHelper.trackViewOnClick(v);
							}
						});
						poup.getCancelView().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Cancel only closes the confirmation popup; the list and the
								// drop-down stay as they are.
								poup.dismiss();
								SensorsDataAutoTrackHelper.trackViewOnClick(v);
							}
						});
						poup.showPopupWindow();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
			return convertView;
		}

		public class ViewHodler {
          TextView phonetextview;
          ImageView imageview;
          ImageView deleterl;
        }
	}
}
