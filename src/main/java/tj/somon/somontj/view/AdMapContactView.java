/*
 * Drives the contact step of advert creation: it shows name and email fields, a phone picker,
 * contact-mode radio buttons and a WhatsApp block, and relays user edits and choices to one
 * IMapContactChangeListener. The constructor inflates the layout and resolves the widgets through
 * initWidget before attaching listeners to them. Callers push state in through bindAuthor,
 * bindPhone, bindSwitcherBlock and bindWhatsAppBlock, and checkErrors maps a server error object
 * onto the name and email fields.
 */
package tj.somon.somontj.view;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syverix.bazaraki.R;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.model.Author;
import tj.somon.somontj.model.PhoneType;
import tj.somon.somontj.model.advert.StringValue;
import tj.somon.somontj.presentation.createadvert.finalstep.MapContactPageInfo;
import tj.somon.somontj.utils.Strings;
import tj.somon.somontj.utils.Views;
import tj.somon.somontj.view.text.StatelyEditText;
import tj.somon.somontj.view.text.StatelyPicker;
import tj.somon.somontj.view.util.BaseAdView;

public class AdMapContactView extends BaseAdView {

    public StatelyEditText etUserName;

    public StatelyEditText etEmail;

    public StatelyPicker<StringValue> pickerPhone;

    public TextView tvInfo;

    public RadioButton buttonOnlyEmail;
    public RadioButton buttonPhoneEmail;

    public RadioButton buttonPhoneChat;
    public RadioButton buttonOnlyPhone;
    public RadioButton buttonOnlyChat;

    public StatelyPicker<StringValue> pickerWhatsApp;
    public View containerMessenger;
    public CheckBox cbWhatsapp;

    /**
     * Stays null until setCallback runs; the text, picker, radio and checkbox listeners check it,
     * so changes made before a listener is set are dropped.
     */
    public IMapContactChangeListener callback;

    public AdMapContactView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Order matters: the layout must be inflated into this view before initWidget can find the
     * widgets, and the widgets must exist before listeners are attached.
     */
    private void init() {
        inflate(getContext(), R.layout.ad_map_contact_view, this);
        initWidget(this);

        Strings.linkify(getContext(), tvInfo, R.string.bottomText1);

        etUserName.setAfterTextChangeListener(s -> {
            if (callback != null) {
                callback.nameChanged(s);
            }
        });
        etUserName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // setInputType above sets the multi-line flag on the field itself; setRawInputType then
        // replaces only the type reported to the keyboard, without that flag, so text can wrap
        // while the keyboard offers the Done action.
        etUserName.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
        etUserName.setImeOptions(EditorInfo.IME_ACTION_DONE);

        etEmail.setAfterTextChangeListener(s -> {
            if (callback != null) {
                // Email is trimmed before reporting, so surrounding spaces never reach the
                // listener; the name is passed on as typed.
                callback.emailChanged(s.trim());
            }
        });
        etEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);

        pickerPhone.setActionListener(() -> {
            if (callback != null) {
                callback.phoneClicked();
            }
        });

        pickerWhatsApp.setActionListener(()->{
            if (callback != null) {
                // The WhatsApp picker reports false through the same callback that the checkbox
                // uses with its checked state.
                callback.whatsAppSelected(false);
            }
        });
    }

    /**
     * Resolves each widget field by id from the given root; a field whose id is absent from the
     * layout stays null.
     */
    public final void initWidget(View view) {
        etUserName = view.findViewById(R.id.etUser);

        etEmail = view.findViewById(R.id.etEmail);

        pickerPhone = view.findViewById(R.id.pickerPhone);

        tvInfo = view.findViewById(R.id.tvInfo);

        buttonOnlyEmail = view.findViewById(R.id.buttonOnlyEmail);
        buttonPhoneEmail = view.findViewById(R.id.buttonPhoneEmail);
        buttonPhoneChat = view.findViewById(R.id.buttonPhoneChat);
        buttonOnlyPhone = view.findViewById(R.id.buttonOnlyPhone);
        buttonOnlyChat = view.findViewById(R.id.buttonOnlyChat);
        pickerWhatsApp = view.findViewById(R.id.pickerWhatsApp);
        containerMessenger = view.findViewById(R.id.groupMessenger);
        cbWhatsapp = view.findViewById(R.id.cbWhatsapp);

        view.findViewById(R.id.btnNextAction).setOnClickListener(v-> callback.btnFinalActionClicked());
    }

    public void setCallback(IMapContactChangeListener callback) {
        this.callback = callback;
    }

    /**
     * Shows the radio set for the step kind and checks the button matching the two switcher flags:
     * job steps use the email pair, other steps the phone/chat trio. For example, phone switcher
     * false and chat switcher true checks only-phone; both true checks none of the three.
     */
    public void bindSwitcherBlock(@NonNull MapContactPageInfo pageInfo){
        // Listeners are removed first so the setChecked calls below do not report a selection to
        // the callback as if the user had made it.
        clearRadioButtonsListener();
        setRadioButtonsVisibility(pageInfo.isJobStep(), pageInfo.isCanPhoneHide());
        if (pageInfo.isJobStep()) {
            // Phone+email is checked when the phone switcher is off and only-email when it is on,
            // so exactly one of the pair is checked.
            buttonPhoneEmail.setChecked(!pageInfo.getEnablePhoneSwitcher());
            buttonPhoneEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only a transition to checked is reported; the other button becoming unchecked
                // produces no call.
                if (isChecked && callback != null) {
                    callback.phoneAndEmailSelected();
                }
            });
            buttonOnlyEmail.setChecked(pageInfo.getEnablePhoneSwitcher());
            buttonOnlyEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked && callback != null) {
                    callback.onlyEmailSelected();
                }
            });
            // Job steps stop here, so the phone/chat buttons get no listeners and keep their
            // previous checked state.
            return;
        }

        buttonPhoneChat.setChecked(!pageInfo.getEnablePhoneSwitcher() && !pageInfo.getEnableChatSwitcher());
        buttonPhoneChat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && callback != null) {
                callback.phoneAndChatSelected();
            }
        });
        buttonOnlyPhone.setChecked(!pageInfo.getEnablePhoneSwitcher() && pageInfo.getEnableChatSwitcher());
        buttonOnlyPhone.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && callback != null) {
                callback.onlyPhoneSelected();
            }
        });
        buttonOnlyChat.setChecked(pageInfo.getEnablePhoneSwitcher() && !pageInfo.getEnableChatSwitcher());
        buttonOnlyChat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && callback != null) {
                callback.onlyChatSelected();
            }
        });
    }

    /**
     * Job steps leave this block untouched. Business accounts see the WhatsApp picker prefilled
     * with the stored number; other accounts see the messenger container with a checkbox that is
     * checked when a WhatsApp number is present, so an empty number leaves it unchecked.
     */
    public void bindWhatsAppBlock(@NonNull MapContactPageInfo pageInfo){
        if (pageInfo.isJobStep())
            return;

        containerMessenger.setVisibility(pageInfo.isBusinessAccount()? GONE : VISIBLE);
        pickerWhatsApp.setVisibility(pageInfo.isBusinessAccount() ? VISIBLE : GONE);
        if (pageInfo.isBusinessAccount())
            pickerWhatsApp.setValue(new StringValue(pageInfo.getWhatsAppPhone()));
        else {
            // Detaching the listener before setChecked keeps the binding from reporting a
            // whatsAppSelected change the user did not make.
            cbWhatsapp.setOnCheckedChangeListener(null);
            cbWhatsapp.setChecked(!pageInfo.getWhatsAppPhone().isEmpty());
            cbWhatsapp.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (callback != null) {
                    callback.whatsAppSelected(isChecked);
                }
            });
        }
    }

    public final void clearRadioButtonsListener() {
        buttonPhoneChat.setOnCheckedChangeListener(null);
        buttonOnlyPhone.setOnCheckedChangeListener(null);
        buttonOnlyChat.setOnCheckedChangeListener(null);

        buttonOnlyEmail.setOnCheckedChangeListener(null);
        buttonPhoneEmail.setOnCheckedChangeListener(null);
    }

    /**
     * Job steps show only the two email options. Other steps show phone+chat and only-phone, plus
     * only-chat when the phone may be hidden; e.g. isJob false with isCanBeHidden false shows two
     * buttons.
     */
    public final void setRadioButtonsVisibility(boolean isJob, boolean isCanBeHidden) {
        buttonPhoneChat.setVisibility(isJob ? GONE : VISIBLE);
        buttonOnlyPhone.setVisibility(isJob ? GONE : VISIBLE);
        buttonOnlyChat.setVisibility(!isJob && isCanBeHidden ? VISIBLE : GONE);

        buttonOnlyEmail.setVisibility(isJob ? VISIBLE : GONE);
        buttonPhoneEmail.setVisibility(isJob ? VISIBLE : GONE);
    }

    @Override
    public boolean checkErrors(JSONObject errorJson) {
        boolean hasErrors = false;

        // Each check sits left of the || so it always runs and marks its field; with hasErrors
        // first, later checks would be skipped once an error was found.
        hasErrors = Views.checkCreateAdErrors(errorJson, "email", etEmail) || hasErrors;
        // isNull is also true when the key is absent, so a response without a user object only
        // gets the top-level email check.
        if (!errorJson.isNull("user")) {
            try {
                JSONObject jsonObject = errorJson.getJSONObject("user");

                hasErrors = Views.checkCreateAdErrors(jsonObject, "email", etEmail) || hasErrors;
                hasErrors = Views.checkCreateAdErrors(jsonObject, "name", etUserName) ||
                        hasErrors;

            } catch (JSONException e) {
                // A malformed user entry is logged, and the errors found so far are still
                // returned.
                Timber.e(e);
            }
        }
        return hasErrors;
    }

    /**
     * Expects a non-null name, since isEmpty is called on it; an empty name is replaced by the
     * generic name string resource.
     */
    public void bindAuthor(Author author) {
        bindPhone(author.getPhone(), PhoneType.PHONE);
        etEmail.setValue(author.getEmail());
        String name = author.getName();
        etUserName.setValue(name.isEmpty() ? getResources().getString(R.string.name) : name);
    }

    /**
     * PHONE fills the phone picker and WHATSAPP the WhatsApp picker; any other type changes
     * nothing.
     */
    public void bindPhone(@NonNull String phone, PhoneType phoneType) {
        switch (phoneType) {
            case PHONE:
                pickerPhone.setValue(new StringValue(phone));
                break;
            case WHATSAPP:
                pickerWhatsApp.setValue(new StringValue(phone));
            default:
                break;
        }
    }

    public void showEmptyEmailError(String error) {
        etEmail.setError(error);
    }

    public interface IMapContactChangeListener {
        void nameChanged(String name);

        void emailChanged(String email);

        void phoneClicked();

        void whatsAppSelected(boolean isChecked);

        void phoneAndEmailSelected();

        void onlyEmailSelected();

        void phoneAndChatSelected();

        void onlyPhoneSelected();

        void onlyChatSelected();

        void btnFinalActionClicked();
    }
}
