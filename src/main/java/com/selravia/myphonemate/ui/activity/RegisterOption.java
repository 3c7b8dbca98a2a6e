/*
 * Lets the user pick individual or business registration and then opens the matching form screen.
 * A click on either radio button, or on the row around it, checks that button and unchecks the
 * other. The checked-change listeners write the choice into the static REGISTER_DATA, and the
 * continue button reads it back to decide which screen to start. onDestroy replaces REGISTER_DATA
 * with a new object, so a choice does not outlive this activity.
 */
package com.selravia.myphonemate.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.RegisterSendData;
import com.selravia.myphonemate.util.ActivityUtils;

public class RegisterOption extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.radio_individual)
    RadioButton radio_individual;
    @BindView(R.id.radio_business)
    RadioButton radio_business;
    @BindView(R.id.ll_individual)
    LinearLayout ll_individual;
    @BindView(R.id.ll_business)
    LinearLayout ll_business;
    @BindView(R.id.tv_cont_button)
    TextView tv_cont_button;
    
    /**
     * The field is public and static, so it is held at class level rather than by this instance,
     * and later screens can read it while this activity stays alive.
     */
    public static RegisterSendData REGISTER_DATA = new RegisterSendData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_option);
        // The bound fields are null until this call, so the listeners below must be attached after
        // it.
        ButterKnife.bind(this);
        radio_individual.setOnClickListener(this);
        radio_business.setOnClickListener(this);
        ll_individual.setOnClickListener(this);
        ll_business.setOnClickListener(this);
        tv_cont_button.setOnClickListener(this);
        
        radio_individual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the button that becomes checked writes the type. When the other button is
                // unchecked, the type is not cleared.
                if (b) {
                    REGISTER_DATA.setUser_type("individual");
                }
            }
        });
        
        radio_business.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    REGISTER_DATA.setUser_type("business");
                }
            }
        });
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio_individual:
                // Both buttons are set by hand so that exactly one stays checked. Checking
                // radio_individual fires its listener, which stores "individual".
                radio_individual.setChecked(true);
                radio_business.setChecked(false);
                break;
            case R.id.radio_business:
                radio_individual.setChecked(false);
                radio_business.setChecked(true);
                break;
            // A click on a row does the same as a click on its radio button, which gives a larger
            // touch target.
            case R.id.ll_individual:
                radio_individual.setChecked(true);
                radio_business.setChecked(false);
                break;
            case R.id.ll_business:
                radio_individual.setChecked(false);
                radio_business.setChecked(true);
                break;
            case R.id.tv_cont_button:
                // An empty type means nothing was picked. A non-empty type matching neither name,
                // compared without case, does nothing.
                if (REGISTER_DATA.getUser_type().length() > 0) {
                    if (REGISTER_DATA.getUser_type().equalsIgnoreCase("business")) {
                        // The "WIthoutFinish" name suggests this screen stays on the back stack,
                        // which keeps REGISTER_DATA from being reset while the form is open.
                        ActivityUtils.ChangeActivityWIthoutFinish(this, RegisterAsBusiness.class);
                    } else if (REGISTER_DATA.getUser_type().equalsIgnoreCase("individual")) {
                        ActivityUtils.ChangeActivityWIthoutFinish(this, RegisterAsIndividual.class);
                    }
                } else {
                    Toast.makeText(RegisterOption.this, "Please select at least one option", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starting from a fresh object means a later visit does not show the previous choice.
        REGISTER_DATA = new RegisterSendData();
    }
}
