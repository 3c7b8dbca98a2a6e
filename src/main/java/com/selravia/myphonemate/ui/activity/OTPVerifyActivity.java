/*
 * Runs a phone-number check with a four-digit code. onCreate asks ActivityUtils.generateOTP(4) for
 * a code and sends it with LogiActivity.PHONE_NUMBER through sendOTP. A successful send stores the
 * session id and the sent code in static fields. The user types the digits into four boxes, or a
 * local "otp" broadcast fills them. Verify compares the boxes with sent_OTP on the device, then
 * asks the server through verifyOTP. A match either saves pending login data and opens
 * HomeActivity, or calls register with RegisterOption.REGISTER_DATA. A background thread ticks
 * once a second and, when the count runs out, swaps the countdown panel for the resend panel.
 */
package com.selravia.myphonemate.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.LoginResponse;
import com.selravia.myphonemate.util.ActivityUtils;
import com.selravia.myphonemate.util.SharedPrefrences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementing View.OnClickListener lets a single onClick switch handle all five views that
 * onCreate registers with this listener.
 */
public class OTPVerifyActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_verify_button)
    TextView tv_verify_button;
    @BindView(R.id.tv_phone_no)
    TextView tv_phone_no;
    @BindView(R.id.ed_phone_no)
    EditText ed_phone_no;
    @BindView(R.id.tv_change_no)
    TextView tv_change_no;
    @BindView(R.id.tv_confirm_no)
    TextView tv_confirm_no;
    @BindView(R.id.tv_resend)
    TextView tv_resend;
    @BindView(R.id.img_back_icon)
    ImageView img_back_icon;
    @BindView(R.id.tv_please_wait)
    TextView tv_please_wait;
    @BindView(R.id.ll_resend)
    LinearLayout ll_resend;
    @BindView(R.id.tv_loading)
    TextView tv_loading;
    @BindView(R.id.ll_60_sec)
    LinearLayout ll_60_sec;
    BroadcastReceiver receiver;



    /**
     * Set only in sendOTP's success branch, and the Verify button compares against it. Until a
     * send succeeds it holds "", so four filled boxes never match it and Verify shows the
     * wrong-OTP toast. Because it is static, its value outlives this activity instance.
     */
    public static String sent_OTP="";

    ProgressDialog pd;
    /**
     * Generated once in onCreate. Every resend and every number change sends this same value, so
     * the code never changes while the screen is open.
     */
    String OTP="";
    /**
     * Holds the "Details" string from a successful send response. verifyOTP sends it back with the
     * entered code.
     */
    public static String session_id="";
    /**
     * The request code passed with the SMS permission request in checkAndRequestPermissions.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    /**
     * The four digit boxes are static and looked up with findViewById rather than ButterKnife. The
     * text watchers and the SMS receiver reach them through these fields.
     */
    public static EditText ed_otp_1, ed_otp_2, ed_otp_3, ed_otp_4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        ButterKnife.bind(this);

        // Shows the number that sendOTP sends to and that the registration path sends as the phone
        // field.
        tv_phone_no.setText(LogiActivity.PHONE_NUMBER);

        ed_otp_1 = (EditText) findViewById(R.id.ed_otp_1);
        ed_otp_2 = (EditText) findViewById(R.id.ed_otp_2);
        ed_otp_3 = (EditText) findViewById(R.id.ed_otp_3);
        ed_otp_4 = (EditText) findViewById(R.id.ed_otp_4);

        // The permission request is asynchronous. This toast appears whenever any of the three SMS
        // permissions was missing when the screen opened, even if the user grants them in the
        // dialog that follows.
        if(!checkAndRequestPermissions())
        {
            Toast.makeText(OTPVerifyActivity.this,"Please grant all permission for auto detecting OTP SMS",Toast.LENGTH_SHORT).show();
        }


        // The first three watchers chain focus: a non-empty box moves focus forward and an emptied
        // box moves it back. For example, typing 7 in box 1 focuses box 2, and clearing box 2
        // returns focus to box 1. Box 1 has no earlier box, so clearing it keeps focus on itself.
        ed_otp_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0)

                    ed_otp_2.requestFocus();
                else
                    ed_otp_1.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_otp_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0)

                    ed_otp_3.requestFocus();
                else
                    ed_otp_1.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_otp_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0)
                    ed_otp_4.requestFocus();
                else
                    ed_otp_2.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The last box has no next box, so its watcher only moves focus back to box 3 when the box
        // is emptied.
        ed_otp_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() <= 0)
                    ed_otp_3.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        tv_verify_button.setOnClickListener(this);
        tv_change_no.setOnClickListener(this);
        tv_confirm_no.setOnClickListener(this);
        tv_resend.setOnClickListener(this);
        img_back_icon.setOnClickListener(this);

        // Must run before sendOTP, because this value is the code sent to the server and later
        // recorded as sent_OTP.
        OTP = ActivityUtils.generateOTP(4);

        sendOTP(LogiActivity.PHONE_NUMBER,""+OTP);

        // Listens for in-app broadcasts with action "otp" that carry a "message" extra. Each
        // setText below fires the watchers, so filling boxes 1 to 3 moves focus step by step and
        // it ends on box 4.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
               Log.e("test","testing...Sender...broadcast");
                if(intent.getAction().equalsIgnoreCase("otp")){

                    final String message = intent.getStringExtra("message");
                    boolean contains = false;
                    // Matches only texts that contain "myPhoneMate". Such a text is at least 11
                    // characters long, so the four one-character substrings below cannot go out of
                    // range. For example, "4091 myPhoneMate" fills the boxes with 4, 0, 9 and 1.
                    if( message.indexOf("myPhoneMate") != -1)
                    {
                        contains = true;
                    }
                    Log.e("test","testing... received message..."+"..."+message.contains("myPhoneMate")+"..."+contains);
                    if(contains){
                        // The first four characters of the SMS are the OTP digits
                        String otp_1 = message.substring(0,1);
                        String otp_2 = message.substring(1,2);
                        String otp_3 = message.substring(2,3);
                        String otp_4 = message.substring(3,4);

                        ed_otp_1.setText(otp_1);
                        ed_otp_2.setText(otp_2);
                        ed_otp_3.setText(otp_3);
                        ed_otp_4.setText(otp_4);
                    }
                }

            }
        };
        // Registering with LocalBroadcastManager means only broadcasts sent inside this app's
        // process reach the receiver. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,new IntentFilter("otp"));



        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
        // setFillAfter keeps the rotated state once the animation ends, instead of snapping back
        // to the start.
        animation.setFillAfter(true);
        tv_loading.setAnimation(animation);

        // Each loop sleeps one second, then posts a UI update. waitTime lives in this thread
        // object but is only read and changed inside the posted runnables, so it is touched only
        // on the UI thread.
        thread  = new Thread(){
            int waitTime=60;
            @Override
            public void run() {
                try {
                    // The loop tests the outer thread field, which is assigned before start() is
                    // called. An interrupt that arrives during sleep throws InterruptedException,
                    // which the empty catch turns into a normal end of run.
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Starting at 60, the text reads 60 down to 1, one step per tick.
                                // The 61st tick finds 0, shows the resend panel and resets the
                                // count to 60. The loop keeps running after that, so the count
                                // goes on in the hidden panel, and the resend tap does not restart
                                // it.
                                if(waitTime>0){

                                    tv_please_wait.setText("Please wait "+waitTime+" seconds");
                                    waitTime--;
                                }else{
                                    ll_resend.setVisibility(View.VISIBLE);
                                    ll_60_sec.setVisibility(View.GONE);
                                    waitTime = 60;
                                }

                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        thread.start();

    }
    Thread thread;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting stops further runOnUiThread posts against the destroyed views.
        // Unregistering keeps the receiver from filling boxes after the screen is gone.
        thread.interrupt();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Swaps the number label for an editable field that is pre-filled with the current
            // number, and swaps the change link for confirm.
            case R.id.tv_change_no:
                ed_phone_no.setText(LogiActivity.PHONE_NUMBER);
                ed_phone_no.setVisibility(View.VISIBLE);
                ed_phone_no.requestFocus();
                tv_change_no.setVisibility(View.GONE);
                tv_confirm_no.setVisibility(View.VISIBLE);
                tv_phone_no.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm_no:
                // ActivityUtils.validate gets the single field as an array. Only when it passes is
                // the shared number replaced, the same OTP resent to the new number and the view
                // switched back to label mode.
                EditText[] ed = {ed_phone_no};
                if (ActivityUtils.validate(ed)) {
                    LogiActivity.PHONE_NUMBER = ed_phone_no.getText().toString().trim();
                    tv_phone_no.setText(LogiActivity.PHONE_NUMBER);
                    sendOTP(LogiActivity.PHONE_NUMBER,""+OTP);
                    ed_phone_no.setVisibility(View.GONE);
                    tv_change_no.setVisibility(View.VISIBLE);
                    tv_confirm_no.setVisibility(View.GONE);
                    tv_phone_no.setVisibility(View.VISIBLE);
                }
                break;
            // Resends the unchanged OTP and shows the countdown panel. The countdown value is not
            // reset here, so the panel shows wherever the running count has reached.
            case R.id.tv_resend:
                sendOTP(LogiActivity.PHONE_NUMBER,""+OTP);
                ll_resend.setVisibility(View.GONE);
                ll_60_sec.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_verify_button:
                // If any box is blank after trimming, the empty flag is set. Otherwise the four
                // digits are joined; for example 4, 0, 9 and 1 give "4091". Only a local match
                // with sent_OTP leads on to the server check in verifyOTP.
                String code = "";
                int empty = 0;
                String no_1 = ed_otp_1.getText().toString().trim();
                String no_2 = ed_otp_2.getText().toString().trim();
                String no_3 = ed_otp_3.getText().toString().trim();
                String no_4 = ed_otp_4.getText().toString().trim();

                if (no_1.length() == 0) {
                    empty = 1;
                }
                if (no_2.length() == 0) {
                    empty = 1;
                }
                if (no_3.length() == 0) {
                    empty = 1;
                }
                if (no_4.length() == 0) {
                    empty = 1;
                }

                if (empty == 0) {
                    code = no_1 + no_2 + no_3 + no_4;
                    if (code.equalsIgnoreCase(""+sent_OTP)){
                        verifyOTP(session_id,code);
                    }else{
                        Toast.makeText(OTPVerifyActivity.this, "Please check entered OTP is wrong.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OTPVerifyActivity.this, "Please fill all the OTP fields", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_back_icon:
                onBackPressed();
                break;
        }
    }

    /**
     * Only delegates to the default back behaviour. The back icon's click goes through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows a progress dialog, then queues an asynchronous call built from
     * ApiClient.getFactorClient(). Retrofit runs the callbacks on the main thread, so they can
     * show toasts and dismiss the dialog. The body is parsed as JSON with "Status" and "Details"
     * keys. A null body, malformed JSON or a missing key throws and falls into the catch below,
     * which shows the same error toast.
     */
    public void sendOTP(String mobile, final String OTP) {

        pd = new ProgressDialog(this);
        pd.setMessage("Please wait");
        pd.show();


        Retrofit retrofit = ApiClient.getFactorClient();

        ApiInterface apiService = retrofit.create(ApiInterface.class);

        retrofit2.Call<ResponseBody> call = apiService.sendOTP(mobile,OTP);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    ResponseBody data = response.body();
                    JSONObject json = new JSONObject(data.string());
                    Log.e("test", "registration response : OTP:" + json.toString());

                    String status = json.getString("Status");
                    String details = json.getString("Details");

                    if (status.equalsIgnoreCase("Success")) {
                        Log.e("test", "registration response : Sent OTP");
                        session_id = details;
                        // OTP is the final parameter captured when the call was made, so sent_OTP
                        // records exactly the code that this request sent.
                        sent_OTP = OTP;

                        Toast.makeText(OTPVerifyActivity.this, "Sent OTP on given number", Toast.LENGTH_SHORT).show();
                        pd.dismiss();

                    }else{
                        Toast.makeText(OTPVerifyActivity.this, "Something wrong. Please try again later", Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    Log.e("test","errors..."+e.getMessage());
                    Toast.makeText(OTPVerifyActivity.this, "Something wrong. Please try again later", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                Log.e("test", call.toString() + ".........." + t.toString());
                Toast.makeText(OTPVerifyActivity.this, "Something wrong. Please try again later", Toast.LENGTH_SHORT).show();
                pd.dismiss();



            }
        });


    }


    /**
     * Parses the same Status/Details JSON shape as sendOTP. "Success" together with "OTP Matched"
     * (case ignored) means the code passed. "Success" with any other Details shows the wrong-OTP
     * toast, and any other Status shows the generic error.
     */
    public void verifyOTP(String session_id,final String entered_OTP) {

        pd = new ProgressDialog(this);
        pd.setMessage("Please wait");
        pd.show();


        Retrofit retrofit = ApiClient.getFactorClient();

        ApiInterface apiService = retrofit.create(ApiInterface.class);

        retrofit2.Call<ResponseBody> call = apiService.verifyOTP(session_id,entered_OTP);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {

                ResponseBody data = response.body();
                try {
                    JSONObject json = new JSONObject(data.string());
                    Log.e("test", "registration response : OTP:" + json.toString());

                    String status = json.getString("Status");
                    String Details = json.getString("Details");

                    if (status.equalsIgnoreCase("Success")) {
                        Log.e("test", "registration response : Sent OTP:");
                        if (Details.equalsIgnoreCase("OTP Matched")) {
                            pd.dismiss();
                            // Login path: saves GlobalApplicationClass.LOGIN_RESPONSE_TEMP to
                            // preferences, then reloads LOGIN_RESPONSE from preferences, so the
                            // copy in memory is the one that was stored.
                            if (LogiActivity.IS_LOGIN.equalsIgnoreCase("yes")) {

                                SharedPrefrences.saveLoginData(OTPVerifyActivity.this, GlobalApplicationClass.LOGIN_RESPONSE_TEMP);
                                GlobalApplicationClass.LOGIN_RESPONSE = SharedPrefrences.getLoginData(OTPVerifyActivity.this);
                                Log.e("test","registration response : OTP:"+GlobalApplicationClass.LOGIN_RESPONSE.getUserId());
                                ActivityUtils.ChangeActivity(OTPVerifyActivity.this,HomeActivity.class);
                                Toast.makeText(OTPVerifyActivity.this,"You are successfully logged in",Toast.LENGTH_SHORT).show();

                            } else {
                                String firstname = "";
                                String lastname = "";
                                String phoneno = "";
                                String usertype = "";
                                String email = "";
                                String cname = "";
                                String ctype = "";
                                String gst = "";
                                // Registration path. A business user sends the company fields as
                                // well. An individual sends empty company fields. Any other
                                // user_type leaves all eight strings empty but still calls
                                // register. Concatenating with "" turns a null getter result into
                                // the text "null".
                                if (RegisterOption.REGISTER_DATA.getUser_type().equalsIgnoreCase("business")) {

                                    firstname = "" + RegisterOption.REGISTER_DATA.getFirst_name();
                                    lastname = "" + RegisterOption.REGISTER_DATA.getLast_name();
                                    // Takes the number from LogiActivity.PHONE_NUMBER, not from
                                    // REGISTER_DATA, so a number changed through the confirm link
                                    // is the one registered.
                                    phoneno = "" + LogiActivity.PHONE_NUMBER;
                                    usertype = "" + RegisterOption.REGISTER_DATA.getUser_type();
                                    email = "" + RegisterOption.REGISTER_DATA.getEmail();
                                    cname = "" + RegisterOption.REGISTER_DATA.getCompany_name();
                                    ctype = "" + RegisterOption.REGISTER_DATA.getCompany_type();
                                    gst = "" + RegisterOption.REGISTER_DATA.getGST();

                                } else if (RegisterOption.REGISTER_DATA.getUser_type().equalsIgnoreCase("individual")) {

                                    firstname = "" + RegisterOption.REGISTER_DATA.getFirst_name();
                                    lastname = "" + RegisterOption.REGISTER_DATA.getLast_name();
                                    phoneno = "" + LogiActivity.PHONE_NUMBER;
                                    usertype = "" + RegisterOption.REGISTER_DATA.getUser_type();
                                    email = "" + RegisterOption.REGISTER_DATA.getEmail();
                                    cname = "";
                                    ctype = "";
                                    gst = "";
                                }
                                // The stored GCM token is passed on as register's last argument.
                                String gcm_token = SharedPrefrences.getGCMData(OTPVerifyActivity.this);
                                Log.e("test","testing...phone no..."+phoneno);
                                // The verify dialog was already dismissed above, and register
                                // shows its own dialog.
                                register("registration", firstname, lastname,
                                        phoneno, usertype, email, cname, ctype, gst, gcm_token);
                            }

                        } else {
                            Toast.makeText(OTPVerifyActivity.this, "Please check OTP. You have entered OTP is wrong.", Toast.LENGTH_LONG).show();
                            pd.dismiss();
                        }

                    } else {
                        Toast.makeText(OTPVerifyActivity.this, "Something is wrong. Please try again later", Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("test", call.toString() + ".........." + e.toString());
                    Toast.makeText(OTPVerifyActivity.this, "Something is wrong. Please try again later", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }


            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                Log.e("test", call.toString() + ".........." + t.toString());
                Toast.makeText(OTPVerifyActivity.this, "Something wrong. Please try again later", Toast.LENGTH_SHORT).show();
                pd.dismiss();



            }
        });


    }

    /**
     * Without a connection it only shows a toast and sends nothing. It uses ApiClient.getClient(),
     * not the factor client used for the code calls, and the body is converted straight into a
     * LoginResponse.
     */
    public void register(String action, String first_name, String last_name, String phone_no,
                         String user_type, String email, String company_name,
                         String company_type, String gst
            , String gcm_token) {

        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<LoginResponse> call = apiService.register(action, first_name, last_name, phone_no, user_type, email, company_name, company_type, gst, gcm_token);
            call.enqueue(new retrofit2.Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                    LoginResponse data = response.body();
                    // Retrofit leaves body() null for a non-2xx response. That case is sent into
                    // onFailure with the HTTP code, so it gets the same toast and dialog dismissal
                    // as a network failure.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // A status of 1 means success: the response is stored, reloaded from
                    // preferences into LOGIN_RESPONSE and the home screen opened. Any other status
                    // shows the server's error message, and a null message shows as "null".
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        GlobalApplicationClass.LOGIN_RESPONSE = data;
                        SharedPrefrences.saveLoginData(OTPVerifyActivity.this, data);
                        GlobalApplicationClass.LOGIN_RESPONSE = SharedPrefrences.getLoginData(OTPVerifyActivity.this);
                        Toast.makeText(OTPVerifyActivity.this, "You are successfully registered", Toast.LENGTH_SHORT).show();
                        ActivityUtils.ChangeActivityWIthoutFinish(OTPVerifyActivity.this, HomeActivity.class);
                    } else {
                        Toast.makeText(OTPVerifyActivity.this, data.getErrormsg() + "", Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();

                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(OTPVerifyActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Collects whichever of RECEIVE_SMS, READ_SMS and SEND_SMS is not yet granted and asks for
     * them in one request with code 1. It returns true only when all three were already granted.
     * The user's answer arrives later, so the return value describes the state before the request.
     */
    private boolean checkAndRequestPermissions() {

        int permissionSendMessage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS);
        int receiveSMS = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECEIVE_SMS);
        int readSMS = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_SMS);


        List<String> listPermissionsNeeded = new ArrayList<>();


        if (receiveSMS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECEIVE_SMS);
        }
        if (readSMS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_SMS);
        }
        if (permissionSendMessage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SEND_SMS);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;

    }


}
