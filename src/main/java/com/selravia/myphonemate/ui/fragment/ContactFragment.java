/*
 * Contact screen that prefills the email field from the login data and fetches the support phone
 * number and email address from the server when the view is created. The submit button validates
 * the three inputs and sends an inquiry with the trimmed email, subject and message. Both requests
 * use one instance progress dialog that their callbacks dismiss, and onDestroy dismisses it if it
 * is still showing. The Activity set by newInstance is the context for dialogs and toasts, so
 * newInstance must run before the fragment is shown.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.ContactResponse;
import com.selravia.myphonemate.model.ContactSubmitResponse;
import com.selravia.myphonemate.util.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactFragment extends Fragment {
    /**
     * Static and shared across instances; set by newInstance and not cleared by this class.
     */
    public static Activity activity;

    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.ed_subject)
    EditText ed_subject;
    @BindView(R.id.ed_message)
    EditText ed_message;
    @BindView(R.id.tv_submit_button)
    TextView tv_submit_button;
    @BindView(R.id.tv_phone_no)
    TextView tv_phone_no;
    @BindView(R.id.tv_email)
    TextView tv_email;

    /**
     * Replaced by each request, so the callbacks dismiss the most recently created dialog.
     */
    ProgressDialog pd;


    public static ContactFragment newInstance(Activity activitys) {
        activity = activitys;
        Bundle args = new Bundle();
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.frag_contact, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a prefill; the field stays editable, and the value submitted is whatever it holds
        // at tap time.
        ed_email.setText(GlobalApplicationClass.LOGIN_RESPONSE.getData().getEmail());

        // Runs once per view creation, filling the phone and email labels when the response
        // arrives.
        getContactDetails("contactDetails");

        tv_submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three fields go to ActivityUtils.validate, and the request is sent only when
                // it returns true.
                EditText[] editText = {ed_email, ed_subject,ed_message};
                if (ActivityUtils.validate(editText)) {

                    // Values are trimmed before sending; for example, "  Hello " is sent as
                    // "Hello".
                    String email=ed_email.getText().toString().trim();
                    String subject=ed_subject.getText().toString().trim();
                    String msg=ed_message.getText().toString().trim();

                    submitContactDetails("saveInquiry",email,subject,msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pd != null) pd.dismiss();
    }


    /**
     * Loads the support phone number and email into the two labels. On a status other than 1, the
     * labels keep their layout text and the server's error message is shown in a toast.
     */
    public void getContactDetails(String action) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ContactResponse> call = apiService.getContactDetail(action);
            call.enqueue(new Callback<ContactResponse>() {
                @Override
                public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                    ContactResponse data = response.body();
                    // Retrofit gives a null body for non-2xx responses. That case goes through
                    // onFailure so the toast appears and the dialog is dismissed.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        tv_phone_no.setText(data.getData().getCallUs());
                        tv_email.setText(data.getData().getEmailUs());
                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<ContactResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends the inquiry after the offline check. On status 1 it clears subject and message but
     * leaves the email for a further inquiry; otherwise it toasts the server's error.
     */
    public void submitContactDetails(String action, String email, String subject, String message) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ContactSubmitResponse> call = apiService.submitContactDetail(action,email,subject,message);
            call.enqueue(new Callback<ContactSubmitResponse>() {
                @Override
                public void onResponse(Call<ContactSubmitResponse> call, Response<ContactSubmitResponse> response) {
                    ContactSubmitResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus()==1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        ed_subject.setText("");
                        ed_message.setText("");
                        Toast.makeText(activity, "Inquiry successfully submitted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both status branches, so the dialog closes whether or not the
                    // server accepted the inquiry.
                    pd.dismiss();
                }
                @Override
                public void onFailure(Call<ContactSubmitResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

}
