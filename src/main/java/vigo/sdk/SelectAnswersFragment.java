/*
 * Shows a select question as a column of checkboxes, one per Variant, and turns the checked set
 * into a SelectAnswersFeedbackResponse. newInstance stores the variants, the single-choice flag,
 * the theme and the scenario in the arguments. onViewCreated rebuilds the checkboxes from them and
 * attaches a listener that enforces the single-choice and excluding rules. The checkboxes list is
 * shared by that listener, the save and restore pair, and getResponse, and its order matches the
 * variant order. Saved state and the response both keep the flags in reverse order of that list.
 */
package vigo.sdk;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.scenarios.PerceptionScenario;

public class SelectAnswersFragment extends FeedbackFragment {
    /**
     * Index i holds the checkbox for the i-th variant. The list is cleared and refilled on every
     * onViewCreated.
     */
    public final ArrayList<CheckBox> checkboxes = new ArrayList<>();
    public boolean single;
    /**
     * Positions in checkboxes of the variants marked excluding, in ascending order.
     */
    public List<Integer> excluding;
    public String scenario;

    /**
     * Needs a non-null scenario, since its asString value is what the fragment reports.
     */
    public static SelectAnswersFragment newInstance(@NonNull Variant[] items, boolean single, boolean isDark, PerceptionScenario scenario)
    {
        Bundle args = new Bundle();
        SelectAnswersFragment fr = new SelectAnswersFragment();
        args.putParcelableArray("items", items);
        args.putBoolean("single", single);
        args.putBoolean("isDark", isDark);
        args.putString("scenario", scenario.asString());
        fr.setArguments(args);
        return fr;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R$layout.fragment_select_answers, container,false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        if(arguments == null) {
            throw new InvalidParameterException("No arguments provided to SelectAnswersFragment");
        }
        Variant[] select_items = null;
        try {
            // Any exception while reading the array is swallowed and leaves select_items null,
            // which the check below rejects.
            select_items = (Variant[]) arguments.getParcelableArray("items");
        } catch (Exception e) {

        }
        if(select_items == null) {
            throw new InvalidParameterException("No items to select provided to SelectAnswersFragment");
        }
        // Works on a copied list rather than the argument array.
        List<Variant> menu = new ArrayList<>(Arrays.asList(select_items.clone()));

        single = arguments.getBoolean("single", false);
        boolean isDark = arguments.getBoolean("isDark", false);
        scenario = arguments.getString("scenario", "");

        LinearLayout itemsLayout = view.findViewById(R$id.checkItems);

        int itemLayout;
        if(isDark) {
            itemLayout = R$layout.check_item_dark;
        } else {
            itemLayout = R$layout.check_item;
        }

        // For Arabic the column and each row switch to right-to-left and align to the start edge.
        if(config.lang == LocaleType.ARABIC) {
            itemsLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            itemsLayout.setGravity(Gravity.START);
        }

        int orientation = getResources().getConfiguration().orientation;
        // Clearing first keeps positions matched to variants if the view is created again for the
        // same fragment.
        checkboxes.clear();
        itemsLayout.removeAllViews();
        excluding = new ArrayList<>(1);
        int i = 0;
        for (Variant item: menu) {
            // Each row is inflated with itemsLayout as parent but not attached, so it has
            // LinearLayout params for the Arabic gravity change. It is added a few lines below.
            CheckBox checkbox = (CheckBox) getActivity().getLayoutInflater()
                    .inflate((itemLayout), itemsLayout, false);
            if(config.lang == LocaleType.ARABIC) {
                checkbox.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) checkbox.getLayoutParams();
                buttonParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                checkbox.setLayoutParams(buttonParams);
            }
            checkbox.setText(item.mText);
            if(item.mExcluding) {
                excluding.add(i);
            }
            // Single mode and excluding items share the alternate button drawable, in a dark or
            // light form.
            if(single || item.mExcluding) {
                if(isDark) {
                    checkbox.setButtonDrawable(R$drawable.checkbox_selector_excluding_dark);
                } else {
                    checkbox.setButtonDrawable(R$drawable.checkbox_selector_excluding);
                }
            }
            // The view id is set to the item's 0-based position, the same index used in checkboxes
            // and excluding.
            checkbox.setId(i++);
            if(ServiceConfig.hasCustomFont()) {
                checkbox.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/custom1.otf"));
            }
            checkboxes.add(checkbox);
            itemsLayout.addView(checkbox);
            // Checking an excluding item, or any item in single mode, leaves it the only checked
            // box. Checking an ordinary item unchecks every excluding item. In single mode the
            // clearing runs whether or not any excluding index exists.
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a box becoming checked starts any clearing. Unchecking does nothing.
                    if (isChecked) {
                        if (single) {
                            for (CheckBox other : checkboxes) {
                                if (!other.equals(buttonView)) {
                                    // Unchecking the other boxes calls their listeners with
                                    // isChecked false, and those calls return without acting.
                                    other.setChecked(false);
                                }
                            }
                            return;
                        }
                        // For example, with excluding = [2], checking box 0 unchecks box 2.
                        // Checking box 2 unchecks every box and then checks box 2 again.
                        for (Integer ex_num : excluding) {
                            CheckBox excluding_checkbox = checkboxes.get(ex_num);
                            if(excluding_checkbox.equals(buttonView) || single) {
                                for (int j = 0; j < checkboxes.size(); j++) {
                                    checkboxes.get(j).setChecked(false);
                                }
                                buttonView.setChecked(true);
                            }
                            else {
                                excluding_checkbox.setChecked(false);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState != null && savedInstanceState.containsKey("checkedStates")) {
            boolean[] states = savedInstanceState.getBooleanArray("checkedStates");
            // A saved array whose length differs from the rebuilt list makes this throw instead of
            // being ignored.
            if(states == null || states.length != checkboxes.size()) {
                throw new InvalidParameterException("Invalid saved state");
            }
            for (int i = 0; i < states.length; i++) {
                // States were saved last box first, so states[i] goes to box size-1-i. For
                // example, 3 boxes with only box 0 checked save [false,false,true], and restoring
                // checks box 0 again.
                checkboxes.get(states.length - i - 1).setChecked(states[i]);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        boolean[] states = new boolean[checkboxes.size()];
        for (int i = 0; i < checkboxes.size(); i++) {
            // Runs over the boxes in reverse, the order that onViewStateRestored undoes.
            states[i] = checkboxes.get(checkboxes.size() - i - 1).isChecked();
        }
        outState.putBooleanArray("checkedStates", states);
    }

    @NonNull
    @Override
    public FeedbackResponse getResponse() {
        // Unchecked items add empty text, so both lists keep one entry per checkbox.
        List<Boolean> answers = new ArrayList<>(checkboxes.size());
        List<String> itemsText = new ArrayList<>(checkboxes.size());
        for(CheckBox checkBox: checkboxes) {
            Boolean checked = checkBox.isChecked();
            answers.add(checked);
            if(checked) {
                itemsText.add(String.valueOf(checkBox.getText()));
            } else {
                itemsText.add("");
            }
        }
        // Both lists are reversed, so the response's first entry is the last checkbox. For
        // example, 3 boxes with only box 0 checked give answers [false,false,true] and a reported
        // position of 3.
        Collections.reverse(answers);
        Collections.reverse(itemsText);
        return new SelectAnswersFeedbackResponse(answers, itemsText, SelectAnswersFeedbackResponse.EventType.DEFAULT, scenario);
    }
}
