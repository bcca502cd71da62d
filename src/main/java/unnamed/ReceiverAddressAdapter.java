/*
 * Lists the receiver addresses held by the address-management view, reading that view's list on
 * every call so counts and rows follow whatever list it holds at that moment. Each row shows name,
 * phone, postcode, address and a default marker. Tapping the name returns the address to the
 * caller; tapping the phone opens a screen for that address.
 */
package unnamed;

import cn.zhui.client3295101.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
	final WeShopReceiverAddressMgtView addressView;
	/**
	 * Read by both row listeners to start activities and to set results.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView addressView, BaseActivity activity) {
		this.addressView = addressView;
		this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
	}

	public final int getCount() {
		return WeShopReceiverAddressMgtView.getAddressList(addressView).receivers.size();
	}

	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getAddressList(addressView).receivers.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ReceiverAddressViewHolder holder;
		
		// Any non-null convertView is taken to carry the ReceiverAddressViewHolder tag set here on
		// inflation.
		if (convertView == null) {
            convertView = inflater.inflate(R.layout.receiver_address_item, null);
            holder = new ReceiverAddressViewHolder(this.addressView);
            holder.nameView = (TextView)convertView.findViewById(R.id.receiver_name);
            holder.phoneView = (TextView)convertView.findViewById(R.id.receiver_phone);
            holder.postcodeView = (TextView)convertView.findViewById(R.id.receiver_postcode);
            holder.addressView = (TextView)convertView.findViewById(R.id.receiver_address);
            holder.defaultView = (TextView)convertView.findViewById(R.id.is_default_address);
            convertView.setTag(holder);
        } else {
        	holder = (ReceiverAddressViewHolder) convertView.getTag();
        }
		
		ReceiverInfo info = WeShopReceiverAddressMgtView.getAddressList(addressView).receivers.get(position);
		// Both branches set visibility because a recycled row may still show the marker from an
		// earlier address.
		if (info.isDefault) {
			holder.defaultView.setVisibility(View.VISIBLE);
		} else {
			holder.defaultView.setVisibility(View.GONE);
		}
		holder.nameView.setText(info.receiverName);
		holder.phoneView.setText(info.mobileNumber);
		holder.postcodeView.setText(info.postCode);
		holder.addressView.setText(info.address);
		// New listeners on each bind keep the captured position in step with the row the view now
		// shows.
		holder.nameView.setOnClickListener(new ReceiverAddressSelectListener(this, position));
		holder.phoneView.setOnClickListener(new ReceiverAddressEditListener(this, position));
		
		return convertView;
	}

}
