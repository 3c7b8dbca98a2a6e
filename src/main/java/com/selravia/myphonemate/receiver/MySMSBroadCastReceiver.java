/*
 * Handles incoming SMS broadcasts by rebuilding each message from its PDUs and re-sending every
 * body as a local broadcast with action "otp" and a "message" extra. When a body contains
 * "myPhoneMate" and has at least four characters, its first four characters are also written, one
 * per field, into OTPVerifyActivity's four static EditText fields. That write happens only while
 * ed_otp_1 is non-null.
 */
package com.selravia.myphonemate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;
import android.util.Log;

import com.selravia.myphonemate.ui.activity.OTPVerifyActivity;

public class MySMSBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        SmsMessage[] msgs = null;
        String str = "";
        if (bundle != null) {

            // Each entry in "pdus" is one raw PDU byte array, so one SmsMessage is built per entry
            // and a long message arrives as several separate bodies.
            Object[] pdus = (Object[]) bundle.get("pdus");
            msgs = new SmsMessage[pdus.length];

            for (int i = 0; i < msgs.length; i++) {
                msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

                str += "\r\nMessage: ";
                str += msgs[i].getMessageBody().toString();
                str += "\r\n";

                String Sender = msgs[i].getOriginatingAddress();
                Log.e("test", "testing...Sender.." + Sender);

                // Sent for every PDU before the keyword check, so local listeners get each message
                // body whether or not it contains "myPhoneMate".
                Intent smsIntent = new Intent("otp");
                smsIntent.putExtra("message", msgs[i].getMessageBody().toString());
                LocalBroadcastManager.getInstance(context).sendBroadcast(smsIntent);

                String message = msgs[i].getMessageBody().toString();
                // indexOf is case-sensitive, so a body with "myphonemate" in lower case does not
                // match; it gives the same answer as the contains call logged below.
                boolean checkOTP = (message.indexOf("myPhoneMate") != -1);
                Log.e("test", "testing... received message..." + message.contains("myPhoneMate") + "..." + checkOTP);
                // The length guard keeps substring from throwing on bodies shorter than four
                // characters. For example, "4821 is your myPhoneMate code" fills the fields with
                // 4, 8, 2 and 1.
                if (checkOTP && message.length() >= 4) {
                    // The first four characters of the SMS are the OTP digits
                    String otp_1 = message.substring(0, 1);
                    String otp_2 = message.substring(1, 2);
                    String otp_3 = message.substring(2, 3);
                    String otp_4 = message.substring(3, 4);
                    // Only the first static field is null-checked, so the other three are expected
                    // to be set and cleared together with it.
                    if (OTPVerifyActivity.ed_otp_1 != null) {
                        OTPVerifyActivity.ed_otp_1.setText(otp_1);
                        OTPVerifyActivity.ed_otp_2.setText(otp_2);
                        OTPVerifyActivity.ed_otp_3.setText(otp_3);
                        OTPVerifyActivity.ed_otp_4.setText(otp_4);
                    }
                }
            }
        }
    }
}
