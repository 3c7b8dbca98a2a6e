/*
 * Shows the signed-in user's profile and lets them edit and save it. Profile data comes from the
 * shared LOGIN_RESPONSE object, and updateData copies it into two parallel sets of views:
 * read-only TextViews, and EditTexts plus a company-type Spinner. onClick swaps which set is
 * visible. Saving validates the form and sends it through Retrofit's updateProfile call; on
 * success it replaces LOGIN_RESPONSE, stores it in SharedPrefrences, reloads it, returns to the
 * read-only views and refreshes them. The static activity field must be set through newInstance
 * before the view is created, because the toasts, the dialog and the spinner adapter all use it.
 */
package com.selravia.myphonemate.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.LoginResponse;
import com.selravia.myphonemate.util.ActivityUtils;
import com.selravia.myphonemate.util.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.selravia.myphonemate.app.GlobalApplicationClass.LOGIN_RESPONSE;

public class MyProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Progress dialog for the save request; while it is showing, updateProfile ignores further
     * calls, and onDestroy dismisses it.
     */
    ProgressDialog pd;
    /**
     * Static, so it is shared by every instance and holds whichever Activity was passed to the
     * latest newInstance call; it is the Context for toasts, the dialog and the spinner adapter.
     */
    public static Activity activity;

    /**
     * Stores the given Activity in the static field before building the fragment; the argument
     * Bundle is attached empty.
     */
    public static MyProfileFragment newInstance(Activity activitys) {
        activity = activitys;
        Bundle args = new Bundle();
        MyProfileFragment fragment = new MyProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty public constructor, which the framework needs in order to recreate the fragment.
     */
    public MyProfileFragment() {
    }

    /**
     * Read-only display views; ButterKnife fills these in onCreateView.
     */
    @BindView(R.id.tv_first_name)
    TextView tv_first_name;

    @BindView(R.id.tv_last_name)
    TextView tv_last_name;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    @BindView(R.id.tv_company_type)
    TextView tv_company_type;

    @BindView(R.id.tv_gst_no)
    TextView tv_gst_no;

    @BindView(R.id.tv_email)
    TextView tv_email;

    @BindView(R.id.tv_mobile_no)
    TextView tv_mobile_no;

    @BindView(R.id.tv_account_name)
    TextView tv_account_name;

    @BindView(R.id.tv_account_no)
    TextView tv_account_no;

    @BindView(R.id.tv_ifsc_code)
    TextView tv_ifsc_code;

    @BindView(R.id.tv_paytm_no)
    TextView tv_paytm_no;

    /**
     * Switches the screen into edit mode.
     */
    @BindView(R.id.tv_edit_button)
    TextView tv_edit_button;

    //Edit View

    @BindView(R.id.tv_save_button)
    TextView tv_save_button;

    /**
     * Edit-mode inputs, hidden until the edit button is tapped. There is no input for the mobile
     * number, so tv_mobile_no stays visible in both modes.
     */
    @BindView(R.id.ed_first_name)
    EditText ed_first_name;

    @BindView(R.id.ed_last_name)
    EditText ed_last_name;

    @BindView(R.id.ed_company_name)
    EditText ed_company_name;

    @BindView(R.id.ed_gst_no)
    EditText ed_gst_no;

    @BindView(R.id.ed_email)
    EditText ed_email;

    @BindView(R.id.ed_account_name)
    EditText ed_account_name;

    @BindView(R.id.ed_account_no)
    EditText ed_account_no;

    @BindView(R.id.ed_ifsc_code)
    EditText ed_ifsc_code;

    @BindView(R.id.ed_paytm_no)
    EditText ed_paytm_no;

    /**
     * Holds compTypeList; position 0 is a placeholder, so a saved company type needs a position
     * above zero.
     */
    @BindView(R.id.spinner_comp_type)
    Spinner spinner_comp_type;

    /**
     * Container of the save and cancel buttons, shown only in edit mode.
     */
    @BindView(R.id.ll_save_cancel_button)
    LinearLayout ll_save_cancel_button;

    @BindView(R.id.tv_cancel_button)
    TextView tv_cancel_button;

    /**
     * Spinner entries: the placeholder followed by the five company types, rebuilt by each
     * updateData call.
     */
    ArrayList<String> compTypeList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.frag_my_profile, container, false);

        // Binds the @BindView fields through MyProfileFragment_ViewBinding; every later method
        // assumes they are set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs only after the views are bound, and fills both view sets from LOGIN_RESPONSE before
        // any button can be tapped.
        updateData();

        tv_edit_button.setOnClickListener(this);
        tv_save_button.setOnClickListener(this);
        tv_cancel_button.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; the three buttons are the only views registered with this
        // listener.
        switch (view.getId()) {
            case R.id.tv_edit_button:
                // Edit: hide the read-only values and the edit button, and show the inputs and the
                // save/cancel row. The inputs already hold the values updateData copied in.
                tv_first_name.setVisibility(View.GONE);
                tv_last_name.setVisibility(View.GONE);
                tv_company_name.setVisibility(View.GONE);
                tv_company_type.setVisibility(View.GONE);
                tv_gst_no.setVisibility(View.GONE);
                tv_email.setVisibility(View.GONE);
                tv_account_name.setVisibility(View.GONE);
                tv_account_no.setVisibility(View.GONE);
                tv_ifsc_code.setVisibility(View.GONE);
                tv_paytm_no.setVisibility(View.GONE);

                ll_save_cancel_button.setVisibility(View.VISIBLE);
                tv_edit_button.setVisibility(View.GONE);

                ed_first_name.setVisibility(View.VISIBLE);
                ed_last_name.setVisibility(View.VISIBLE);
                ed_company_name.setVisibility(View.VISIBLE);
                ed_gst_no.setVisibility(View.VISIBLE);
                ed_email.setVisibility(View.VISIBLE);
                ed_account_name.setVisibility(View.VISIBLE);
                ed_account_no.setVisibility(View.VISIBLE);
                ed_ifsc_code.setVisibility(View.VISIBLE);
                ed_paytm_no.setVisibility(View.VISIBLE);
                spinner_comp_type.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel_button:
                // Cancel only swaps visibility back; text typed into the inputs stays there until
                // updateData next runs, so reopening edit mode shows it.
                tv_first_name.setVisibility(View.VISIBLE);
                tv_last_name.setVisibility(View.VISIBLE);
                tv_company_name.setVisibility(View.VISIBLE);
                tv_company_type.setVisibility(View.VISIBLE);
                tv_gst_no.setVisibility(View.VISIBLE);
                tv_email.setVisibility(View.VISIBLE);
                tv_mobile_no.setVisibility(View.VISIBLE);
                tv_account_name.setVisibility(View.VISIBLE);
                tv_account_no.setVisibility(View.VISIBLE);
                tv_ifsc_code.setVisibility(View.VISIBLE);
                tv_paytm_no.setVisibility(View.VISIBLE);
                tv_edit_button.setVisibility(View.VISIBLE);

                ll_save_cancel_button.setVisibility(View.GONE);
                ed_first_name.setVisibility(View.GONE);
                ed_last_name.setVisibility(View.GONE);
                ed_company_name.setVisibility(View.GONE);
                ed_gst_no.setVisibility(View.GONE);
                ed_email.setVisibility(View.GONE);
                ed_account_name.setVisibility(View.GONE);
                ed_account_no.setVisibility(View.GONE);
                ed_ifsc_code.setVisibility(View.GONE);
                ed_paytm_no.setVisibility(View.GONE);
                spinner_comp_type.setVisibility(View.GONE);
                break;
            case R.id.tv_save_button:

                // Only these four inputs go to ActivityUtils.validate; the GST, bank and Paytm
                // fields may be left empty.
                EditText[] editText = new EditText[]{ ed_first_name, ed_last_name, ed_company_name, ed_email};

                if (ActivityUtils.validate(editText)) {

                    int comp_type_select_pos = spinner_comp_type.getSelectedItemPosition();

                    // Position 0 is the placeholder. For example, picking LLP gives position 3,
                    // and compTypeList.get(3) is LLP.
                    if (comp_type_select_pos > 0) {
                        String companyType = compTypeList.get(comp_type_select_pos);
                        String firstName = ed_first_name.getText().toString().trim();
                        String lastName = ed_last_name.getText().toString().trim();
                        String compName = ed_company_name.getText().toString().trim();
                        String email = ed_email.getText().toString().trim();
                        String gst = ed_gst_no.getText().toString().trim();
                        String acco_name = ed_account_name.getText().toString().trim();
                        String acco_no = ed_account_no.getText().toString().trim();
                        String ifsc_code = ed_ifsc_code.getText().toString().trim();
                        String paytm_no = ed_paytm_no.getText().toString().trim();

                        // The fixed action name goes first, and the user id from LOGIN_RESPONSE is
                        // turned into a string by concatenation.
                        updateProfile("updateUserProfile", "" + LOGIN_RESPONSE.getUserId(), firstName, lastName, email, compName, companyType, gst, acco_name, acco_no, ifsc_code, paytm_no);
                    } else {
                        Toast.makeText(activity, "Please select Company Type", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from outliving the fragment when it is destroyed during
        // a request.
        super.onDestroy();
        if (pd != null) pd.dismiss();
    }

    /**
     * Copies LOGIN_RESPONSE into both view sets and rebuilds the spinner. Any exception, such as
     * from null data or unbound views, is caught and ignored, which leaves the views filled only
     * up to that point.
     */
    public void updateData() {
        try {

            // Concatenating with an empty string turns a null value into the text null; only the
            // GST value is screened for that.
            tv_first_name.setText("" + LOGIN_RESPONSE.getData().getName());
            tv_last_name.setText("" + LOGIN_RESPONSE.getData().getLastName());
            tv_company_name.setText("" + LOGIN_RESPONSE.getData().getCompanyName());
            tv_company_type.setText("" + LOGIN_RESPONSE.getData().getCompanyType());
            // The literal text "null", in any case, is shown as blank, and so is a null getGST().
            if (LOGIN_RESPONSE.getData().getGST() != null && !LOGIN_RESPONSE.getData().getGST().equalsIgnoreCase("null"))
                tv_gst_no.setText("" + LOGIN_RESPONSE.getData().getGST());
            else
                tv_gst_no.setText("");
            tv_email.setText("" + LOGIN_RESPONSE.getData().getEmail());
            tv_mobile_no.setText("" + LOGIN_RESPONSE.getData().getPhoneNo());
            // Without other details, the bank and Paytm views keep whatever text they already had.
            if (LOGIN_RESPONSE.getData().getUserOtherDetail() != null) {
                tv_account_name.setText("" + LOGIN_RESPONSE.getData().getUserOtherDetail().getBankAccountName());
                tv_account_no.setText("" + LOGIN_RESPONSE.getData().getUserOtherDetail().getBankAccountNumber());
                tv_ifsc_code.setText("" + LOGIN_RESPONSE.getData().getUserOtherDetail().getBankIfscCode());
                tv_paytm_no.setText("" + LOGIN_RESPONSE.getData().getUserOtherDetail().getPaytmNumber());
            }


            ed_first_name.setText("" + LOGIN_RESPONSE.getData().getName());
            ed_last_name.setText("" + LOGIN_RESPONSE.getData().getLastName());
            ed_company_name.setText("" + LOGIN_RESPONSE.getData().getCompanyName());

            if (LOGIN_RESPONSE.getData().getGST() != null && !LOGIN_RESPONSE.getData().getGST().equalsIgnoreCase("null"))
                ed_gst_no.setText("" + LOGIN_RESPONSE.getData().getGST());
            else
                ed_gst_no.setText("");

            ed_email.setText("" + LOGIN_RESPONSE.getData().getEmail());
            if (LOGIN_RESPONSE.getData().getUserOtherDetail() != null) {
                ed_account_name.setText("" + LOGIN_RESPONSE.getData().getUserOtherDetail().getBankAccountName());
                ed_account_no.setText("" + LOGIN_RESPONSE.getData().getUserOtherDetail().getBankAccountNumber());
                ed_ifsc_code.setText("" + LOGIN_RESPONSE.getData().getUserOtherDetail().getBankIfscCode());
                ed_paytm_no.setText("" + LOGIN_RESPONSE.getData().getUserOtherDetail().getPaytmNumber());
            }

            // The server's company type is matched against these names, ignoring case, to pick the
            // spinner position.
            String[] comp_type_array = {"Sole Proprietorship", "Partnership Firm", "LLP", "Private Limited", "Others"};

            // rebuilt on every refresh, so drop the previous entries first
            compTypeList.clear();
            compTypeList.add("Select Company Type");
            int selected_pos = -1;
            // Each match sets selected_pos to i + 1 to skip the placeholder, so Partnership Firm
            // at i = 1 becomes position 2. With no match it stays -1.
            for (int i = 0; i < comp_type_array.length; i++) {
                compTypeList.add("" + comp_type_array[i]);
                if (comp_type_array[i].equalsIgnoreCase(LOGIN_RESPONSE.getData().getCompanyType())) {
                    selected_pos = i + 1;
                }
            }

            // Uses the static activity as Context, so newInstance must have run first.
            ArrayAdapter aa = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, compTypeList);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinner_comp_type.setAdapter(aa);
            spinner_comp_type.setSelection(selected_pos);


        } catch (Exception e) {

        }
    }

    /**
     * Sends the edited profile to the server asynchronously, and Retrofit on Android delivers the
     * callbacks on the main thread, so they may touch views. When offline it only shows a toast.
     * It returns early while an earlier request's dialog is still showing, so a double tap sends
     * one request.
     */
    public void updateProfile(String action, String user_id, String
            first_name, String
                                      last_name, String email,
                              String company_name, String
                                      company_type, String GST, String acco_name, String acco_no, String
                                      ifsc_code, String paytm_no) {
        if (ActivityUtils.isConnected()) {
            if (pd != null && pd.isShowing()) return;
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            // Builds the service proxy from ApiClient's Retrofit instance on each call.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<LoginResponse> call = apiService.updateProfile(action, user_id, first_name, last_name, email, company_name, company_type, GST, acco_name, acco_no, ifsc_code, paytm_no);
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                    LoginResponse data = response.body();
                    // A missing body, as with a non-2xx reply, goes to onFailure with the HTTP
                    // code, so the user sees the same no-internet toast.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }

                    // Status 1 means success; any other value shows the server's error message and
                    // leaves edit mode open.
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        // The stored login data is replaced and then read back, so LOGIN_RESPONSE
                        // ends up holding what SharedPrefrences returns.
                        LOGIN_RESPONSE = data;
                        SharedPrefrences.removeLoginData(activity);
                        SharedPrefrences.saveLoginData(activity, data);
                        LOGIN_RESPONSE = SharedPrefrences.getLoginData(activity);

                        Toast.makeText(activity, "Profile updated successfully", Toast.LENGTH_SHORT).show();

                        Log.e("test", "testing...updated data.." + LOGIN_RESPONSE.getUserId());

                        // Return to read-only mode, matching the cancel branch, then refresh both
                        // view sets from the new data.
                        tv_first_name.setVisibility(View.VISIBLE);
                        tv_last_name.setVisibility(View.VISIBLE);
                        tv_company_name.setVisibility(View.VISIBLE);
                        tv_company_type.setVisibility(View.VISIBLE);
                        tv_gst_no.setVisibility(View.VISIBLE);
                        tv_email.setVisibility(View.VISIBLE);
                        tv_mobile_no.setVisibility(View.VISIBLE);
                        tv_account_name.setVisibility(View.VISIBLE);
                        tv_account_no.setVisibility(View.VISIBLE);
                        tv_ifsc_code.setVisibility(View.VISIBLE);
                        tv_paytm_no.setVisibility(View.VISIBLE);
                        tv_edit_button.setVisibility(View.VISIBLE);

                        ll_save_cancel_button.setVisibility(View.GONE);
                        ed_first_name.setVisibility(View.GONE);
                        ed_last_name.setVisibility(View.GONE);
                        ed_company_name.setVisibility(View.GONE);
                        ed_gst_no.setVisibility(View.GONE);
                        ed_email.setVisibility(View.GONE);
                        ed_account_name.setVisibility(View.GONE);
                        ed_account_no.setVisibility(View.GONE);
                        ed_ifsc_code.setVisibility(View.GONE);
                        ed_paytm_no.setVisibility(View.GONE);
                        spinner_comp_type.setVisibility(View.GONE);

                        updateData();

                    } else {

                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs for both status outcomes, closing the dialog opened before the request.
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    Log.e("test", "" + call.toString() + ".........." + t.toString());
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });

        } else {
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }
}
