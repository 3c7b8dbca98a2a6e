/*
 * Shows a list of addresses with a single selection. The selection is stored in
 * GlobalApplicationClass.SELECTED_ADDR_ID and SELECTED_ADDR_ID_IS_DELIVERABLE, not in the adapter.
 * Each bind compares the row's id with that global to decide whether the row is checked and
 * whether its edit/delete controls are visible. Clicking a row or its radio button writes the
 * globals and calls notifyDataSetChanged, so every row rebinds against the new selection. Edit
 * puts the row in ADDRESS_DATA and opens EditAddressActivity. Delete asks for confirmation, then
 * passes the id to a static removeAddress chosen by screen_name.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.AddressData;
import com.selravia.myphonemate.ui.activity.EditAddressActivity;
import com.selravia.myphonemate.ui.activity.SelectAddrActivity;
import com.selravia.myphonemate.ui.fragment.AddressFragment;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {
    Activity activity;
    ArrayList<AddressData> datalist;
    View rootView;

    float stock_final_price = 0;
    int quantity = 0;
    /**
     * Static, set just before EditAddressActivity is started. It holds the row whose edit button
     * was pressed last.
     */
    public static AddressData ADDRESS_DATA;
    /**
     * A value of "profile_screen" (case-insensitive) sends removal to AddressFragment. Any other
     * value sends it to SelectAddrActivity.
     */
    String screen_name="";
    public AddressAdapter(Activity activity, ArrayList<AddressData> datalist,String screen_name) {

        this.datalist = datalist;
        this.activity = activity;
        this.screen_name=screen_name;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_items, parent, false);
        MyViewHolder vh = new MyViewHolder(rootView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.tv_adr_name.setText(datalist.get(position).getFirstName());


        // Builds the text as address1, a space, address2, then pincode, city and state separated
        // by ", ". For example: "12 Main St Flat 4, 560001, Pune, Maharashtra".
        String address=datalist.get(position).getAddress1()+ " "+datalist.get(position).getAddress2()+", "+
                datalist.get(position).getPincode()+", "+datalist.get(position).getCity()+", " +datalist.get(position).getState();
        holder.tv_address.setText(address);



        // The default address is preselected when no address has been chosen yet
        if (datalist.get(position).getIsDefault().equalsIgnoreCase("1")) {
            Log.e("test", "testing...addr id...out sside.." + GlobalApplicationClass.SELECTED_ADDR_ID + "..." + datalist.get(position).getId());
            // The default row is already selected, so the deliverable flag is refreshed from this
            // row. The ids are compared as strings, so an int id 7 matches "7".
            if (GlobalApplicationClass.SELECTED_ADDR_ID.equalsIgnoreCase(datalist.get(position).getId() + "")) {
                GlobalApplicationClass.SELECTED_ADDR_ID = datalist.get(position).getId() + "";
                GlobalApplicationClass.SELECTED_ADDR_ID_IS_DELIVERABLE = datalist.get(position).getIsDeliverable() + "";
                holder.radio_address.setChecked(true);
                holder.ll_edit_delete.setVisibility(View.VISIBLE);
            } else if (GlobalApplicationClass.SELECTED_ADDR_ID.equalsIgnoreCase("")) {
                GlobalApplicationClass.SELECTED_ADDR_ID = datalist.get(position).getId() + "";
                GlobalApplicationClass.SELECTED_ADDR_ID_IS_DELIVERABLE = datalist.get(position).getIsDeliverable() + "";
                Log.e("test", "testing...addr id...inside else..." + GlobalApplicationClass.SELECTED_ADDR_ID);
                holder.radio_address.setChecked(true);
                holder.ll_edit_delete.setVisibility(View.VISIBLE);
            } else {
                // Some other row is selected, so the default row shows unchecked and its controls
                // are hidden.
                holder.radio_address.setChecked(false);
                holder.ll_edit_delete.setVisibility(View.GONE);
            }
        } else {
            // A non-default row is checked only when its id exactly matches the selection. It
            // never claims an empty selection.
            if (GlobalApplicationClass.SELECTED_ADDR_ID.equalsIgnoreCase(datalist.get(position).getId() + "")) {
                holder.radio_address.setChecked(true);
                holder.ll_edit_delete.setVisibility(View.VISIBLE);
            } else {
                holder.radio_address.setChecked(false);
                holder.ll_edit_delete.setVisibility(View.GONE);
            }

        }

        holder.ll_addr_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // position was captured when the row was bound. Because every click triggers
                // notifyDataSetChanged, all listeners are rebound with current positions.
                GlobalApplicationClass.SELECTED_ADDR_ID = datalist.get(position).getId() + "";
                GlobalApplicationClass.SELECTED_ADDR_ID_IS_DELIVERABLE = datalist.get(position).getIsDeliverable() + "";
                notifyDataSetChanged();
            }
        });

        // Does the same as a click on the row. The RadioButton checks itself before this runs, and
        // the rebind then sets every row's state from the global.
        holder.radio_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                GlobalApplicationClass.SELECTED_ADDR_ID = datalist.get(position).getId() + "";
                GlobalApplicationClass.SELECTED_ADDR_ID_IS_DELIVERABLE = datalist.get(position).getIsDeliverable() + "";
                notifyDataSetChanged();

            }
        });
        holder.radio_address.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        holder.ll_edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set before the activity starts, because nothing is passed to
                // EditAddressActivity through this call.
                ADDRESS_DATA=datalist.get(position);

                ActivityUtils.ChangeActivityWIthoutFinish(activity,EditAddressActivity.class);
            }
        });

        holder.ll_delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is converted to a string before it reaches the dialog.
                removeAddressDialog(datalist.get(position).getId()+"");
            }
        });

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adr_name, tv_address;
        RadioButton radio_address;
        LinearLayout ll_addr_container, ll_edit_delete,ll_edit_button,ll_delete_button,ll_main_container;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_adr_name = itemView.findViewById(R.id.tv_adr_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            ll_edit_delete = itemView.findViewById(R.id.ll_edit_delete);
            ll_addr_container = itemView.findViewById(R.id.ll_addr_container);
            ll_edit_button=itemView.findViewById(R.id.ll_edit_button);
            ll_delete_button=itemView.findViewById(R.id.ll_delete_button);


            radio_address = itemView.findViewById(R.id.radio_address);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means each position has its own type. RecyclerView
        // only reuses a holder for the same position, never across different rows.
        return position;
    }
    /**
     * On Yes, the removal is started through the chosen screen's static method, and then the
     * dialog is closed. On No, only the dialog is closed.
     */
    public void removeAddressDialog(final String address_id) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to delete this address?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // equalsIgnoreCase is called on screen_name, so the constructor argument
                        // must not be null.
                        if(screen_name.equalsIgnoreCase("profile_screen")) {
                            AddressFragment.removeAddress("removeAddress",address_id + "",activity);
                        }
                        else {
                            SelectAddrActivity.removeAddress("removeAddress", address_id + "", activity);
                        }
                        dialog.cancel();

                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

}
