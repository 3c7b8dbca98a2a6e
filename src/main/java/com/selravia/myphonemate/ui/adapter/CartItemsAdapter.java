/*
 * Binds each CartProductData to a cart_items row showing name, design code, price and quantity,
 * with a Glide image taken from the user-uploaded image when present and from the product image
 * URL otherwise. The plus and minus buttons work out a new quantity from the model's stored
 * quantity, show it in the row, and pass it to ReviewCartActivity.getCartDetail along with the
 * logged-in user's id and the item id. The delete button opens a confirmation dialog, and only its
 * Yes button sends the removal through the same call. A row at quantity one shows delete in place
 * of minus. Each listener captures the position it was bound at, and all rows share one quantity
 * field.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.CartProductData;
import com.selravia.myphonemate.ui.activity.ReviewCartActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.MyViewHolder> {

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is kept in the rootView field, and attachToRoot is false because RecyclerView
        // adds the row to the parent itself.
        rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cart_items, parent, false);

        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_product_name.setText(datalist.get(position).getProductName());
        holder.tv_design_code.setText(datalist.get(position).getProductDesignCode());
        // The rupee sign goes before the final price string, so "499" is shown as ₹499.
        holder.tv_product_price.setText("\u20B9" + datalist.get(position).getFinalProductPrice());
        holder.tv_pro_qties.setText(datalist.get(position).getProductQty());

        // Concatenating with "" gives Glide a String for load(String).
        if (datalist.get(position).getUserUploadedImage() != null) {
            Glide.with(activity).load("" + datalist.get(position).getUserUploadedImage()).into(holder.img_product);
        } else {
            Glide.with(activity).load("" + datalist.get(position).getProductImageUrl()).into(holder.img_product);
        }

        // The quantity text must parse as an int, or binding throws NumberFormatException. A
        // quantity of "1" shows delete because one more decrement would reach zero, while "3"
        // shows the minus button.
        if (Integer.parseInt(datalist.get(position).getProductQty()) == 1) {

            holder.img_delete.setVisibility(View.VISIBLE);
            holder.img_qty_decrement.setVisibility(View.GONE);
        } else {

            holder.img_delete.setVisibility(View.GONE);
            holder.img_qty_decrement.setVisibility(View.VISIBLE);
        }

        holder.img_qty_increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The base value comes from the model's stored quantity, not from the TextView.
                // For example, a stored "2" becomes 3 after one tap.
                quantity = Integer.parseInt(datalist.get(position).getProductQty());

                // This test holds for any starting quantity of 1 or more, so after an increment
                // the minus button replaces delete.
                if (quantity + 1 > 1) {
                    holder.img_delete.setVisibility(View.GONE);
                    holder.img_qty_decrement.setVisibility(View.VISIBLE);
                }

                quantity = quantity + 1;
                holder.tv_pro_qties.setText("" + quantity);

                // The arguments are, in order: the action name, the user id, the operation, the
                // cart item id, the new quantity as text, and the activity.
                ReviewCartActivity.getCartDetail("updateProductCartQty",
                        "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), "update_qty",
                        "" + datalist.get(position).getId(), "" + quantity, activity);
            }
        });

        holder.img_qty_decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                quantity = Integer.parseInt(datalist.get(position).getProductQty());

                // The decrement runs only if the result stays at least 1. At 1 the tap does
                // nothing, and that button is hidden at that quantity anyway.
                if (quantity - 1 >= 1) {

                    // Going from 2 to 1 swaps minus for delete, which matches the rule used when
                    // the row is bound.
                    if (quantity - 1 == 1) {
                        holder.img_delete.setVisibility(View.VISIBLE);
                        holder.img_qty_decrement.setVisibility(View.GONE);
                    } else {
                        holder.img_delete.setVisibility(View.GONE);
                        holder.img_qty_decrement.setVisibility(View.VISIBLE);
                    }

                    quantity = quantity - 1;
                    holder.tv_pro_qties.setText("" + quantity);

                    ReviewCartActivity.getCartDetail("updateProductCartQty",
                            "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), "update_qty",
                            "" + datalist.get(position).getId(), "" + quantity, activity);
                }
            }
        });

        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No request is sent here. The item id goes to the dialog, which acts only after
                // Yes.
                removeItemDialog("" + datalist.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, which the constructor keeps by reference.
        return datalist.size();
    }


    Activity activity;
    View rootView;

    float stock_final_price = 0;
    /**
     * This scratch value is shared by every row's listeners and is overwritten at the start of
     * each tap.
     */
    int quantity = 0;
    ArrayList<CartProductData> datalist;

    public CartItemsAdapter(Activity activity,
                            ArrayList<CartProductData> datalist) {
        this.datalist = datalist;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_product_name, tv_product_price, tv_pro_qties, tv_design_code;
        LinearLayout ll_main_container;
        ImageView img_product, img_delete, img_qty_increment, img_qty_decrement;

        public MyViewHolder(View view) {
            super(view);

            tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
            tv_design_code = (TextView) view.findViewById(R.id.tv_design_code);
            tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            tv_pro_qties = (TextView) view.findViewById(R.id.tv_pro_qties);
            img_product = (ImageView) view.findViewById(R.id.img_product);
            img_delete = (ImageView) view.findViewById(R.id.img_delete);
            img_qty_increment = (ImageView) view.findViewById(R.id.img_qty_increment);
            img_qty_decrement = (ImageView) view.findViewById(R.id.img_qty_decrement);
        }
    }

    /**
     * Builds a cancelable Yes/No dialog. Yes sends removeCartProduct with delete_item and then
     * closes the dialog, while No, or dismissing it with back, closes it without sending anything.
     */
    public void removeItemDialog(String item_id)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to remove item?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Removal carries no quantity, so the fifth argument is an empty string.
                        ReviewCartActivity.getCartDetail("removeCartProduct",
                                "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), "delete_item",
                                "" + item_id, "", activity);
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
