/*
 * Supplies one page per wizard step and reacts to option taps and recipient changes by rewriting
 * other steps. indexSteps records where the age, gift type, occasion, theme and name steps sit,
 * and builds per-type option tables from the questionnaire's age, occasion and personality lists.
 * A tap sets selectedPath from option codes, then looks up fresh option lists for the dependent
 * steps, clears their selections and rebinds everything. View types are either fixed codes from
 * 1100 to 1105 or layout ids, and onCreateViewHolder maps both back to holders.
 */
package com.symelix.android.Gifting.steppers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StepsAdapter extends RecyclerView.Adapter<StepViewHolder<Question>> implements OptionListener, RecipientListener {
    private final StepperData questionnaire;
    /**
     * True only through the one-argument constructor. The option holders receive it when they are
     * created.
     */
    private final boolean prefilled;
    /**
     * Each table maps a widget type string from the questionnaire's extra lists to that entry's
     * options. collectOptions looks up the entry for the current selectedPath.
     */
    private final HashMap<String, List<Option>> ageOptionsMap = new HashMap<>();
    private final HashMap<String, List<Option>> occasionOptionsMap = new HashMap<>();
    private final HashMap<String, List<Option>> themeOptionsMap = new HashMap<>();
    /**
     * A gift type code, optionally followed by "+" and a toggled option's code, such as
     * "toys+cars". Only one "+" part is ever kept.
     */
    private String selectedPath;
    /**
     * The step indices default to 0 when no step has the matching widget type.
     */
    private int occasionIndex;
    private int ageIndex;
    private int nameIndex;
    private int giftTypeIndex;
    private int themeIndex;

    public StepsAdapter(StepperData data, String mobileNumber) {
        questionnaire = data;
        prefilled = false;
        indexSteps(mobileNumber);
    }

    public StepsAdapter(StepperData data) {
        questionnaire = data;
        prefilled = true;
        indexSteps("");
    }

    /**
     * For a repeated widget type the last position wins. Types not listed are ignored. The
     * mobile_number step gets the number only when it is non-empty, so a number it already holds
     * is not overwritten with "".
     */
    private void indexSteps(String mobileNumber) {
        ArrayList<Question> list = getSteps();
        for (int i = 0; i < list.size(); i++) {
            Question question = list.get(i);
            switch (question.getWidgetType()) {
                case "age":
                    ageIndex = i;
                    break;
                case "gift_type":
                    giftTypeIndex = i;
                    break;
                case "occasion":
                    occasionIndex = i;
                    break;
                case "theme":
                    themeIndex = i;
                    break;
                case "mobile_number":
                    if (!mobileNumber.equals("")) {
                        question.setMobileNumber(mobileNumber);
                    }
                    break;
                case  "name":
                    nameIndex = i;
            }
        }
        // Keyed by the entry's widget type, so an entry with a repeated key replaces the earlier
        // one.
        for (Question question: questionnaire.getAges()) {
            ageOptionsMap.put(question.getWidgetType(), question.getOptions());
        }
        for (Question question: questionnaire.getOccasions()) {
            occasionOptionsMap.put(question.getWidgetType(), question.getOptions());
        }
        for (Question question: questionnaire.getPersonalities()) {
            themeOptionsMap.put(question.getWidgetType(), question.getOptions());
        }
    }

    /**
     * Returns the same Option objects stored in the table, after clearing their selection flags. A
     * step that gets this list therefore starts with nothing picked, even for options the user
     * chose before.
     */
    private List<Option> collectOptions(HashMap<String,List<Option>> an_opt) {
        List<Option> list = an_opt.get(selectedPath);
        for (Option opt : list) {
            if (opt.isSelected()) {
                opt.setSelected(false);
            }
        }
        return list;
    }

    /**
     * Builds the path from the gift type, then adds the tapped option. Without a "+", it takes the
     * code of the first selected gift type option, or leaves the path as it was if none is
     * selected. With a "+", it cuts the path back to that base. For example "toys" plus a newly
     * selected "cars" gives "toys+cars", and deselecting "cars" gives "toys" again.
     */
    private void toggleOption(Question p, int optindex) {
        if (selectedPath == null || !selectedPath.contains("+")) {
            List<Option> gift_options = getStep(giftTypeIndex).getOptions();
            for (Option opt: gift_options) {
                if (opt.isSelected()) {
                    selectedPath = opt.getCode();
                    break;
                }
            }
        } else {
            selectedPath = selectedPath.substring(0, selectedPath.indexOf("+"));
        }
        Option m_opt = p.getOptions().get(optindex);
        if (m_opt.isSelected()) {
            selectedPath = selectedPath +"+" +m_opt.getCode();
        }
        // Must run after the path is rebuilt, because the theme and occasion lists are looked up
        // by the new path and their selections are reset.
        getStep(themeIndex).setOptions(collectOptions(themeOptionsMap));
        getStep(occasionIndex).setOptions(collectOptions(occasionOptionsMap));
        notifyDataSetChanged();
    }

    /**
     * A chosen option's code becomes the whole path, so any "+" part is dropped. The age, theme
     * and occasion steps get option lists for that code with no selections. notifyDataSetChanged
     * rebinds every page.
     */
    private void chooseOption(Question p, int optindex) {
        selectedPath = p.getOptions().get(optindex).getCode();
        p.setAnswer("");
        Question item = getStep(nameIndex);
        // On the name step only the mobile number is reset, and the answer is kept. On the other
        // steps below, both are reset, but only when the mobile number is non-null.
        if (item.getMobileNumber() != null) {
            item.setMobileNumber("");
        }
        item = getStep(ageIndex);
        if (item.getMobileNumber() != null) {
            item.setMobileNumber("");
            item.setAnswer("");
        }
        item.setOptions(collectOptions(ageOptionsMap));
        item = getStep(themeIndex);
        if (item.getMobileNumber() != null) {
            item.setMobileNumber("");
            item.setAnswer("");
        }
        item.setOptions(collectOptions(themeOptionsMap));
        item = getStep(occasionIndex);
        if (item.getMobileNumber() != null) {
            item.setMobileNumber("");
            item.setAnswer("");
        }
        item.setOptions(collectOptions(occasionOptionsMap));
        notifyDataSetChanged();
    }

    @Override
    public void onRecipientChanged(String recipient) {
        ArrayList<Question> list = getSteps();
        for (int i = 0; i < list.size(); i++) {
            Question q = list.get(i);
            String type = q.getWidgetType();
            // Only these five widget types take the recipient as their answer. Occasion, price,
            // pincode and mobile steps are left as they are.
            if ("age".equals(type) || "gift_type".equals(type) || "name".equals(type) || "type".equals(type) || "theme".equals(type)) {
                q.setAnswer(recipient);
                notifyItemChanged(i);
            }
        }
        // "mother" in any case, or an empty string, gives the "she" wording. Any other text is
        // inserted as is, so "Dad" gives "We're sure Dad will love these!".
        if (recipient.equalsIgnoreCase("mother")|| recipient.equalsIgnoreCase("")) {
            questionnaire.setRecipientName("We're sure she will love these!");
        } else {
            questionnaire.setRecipientName("We're sure " + recipient + " will love these!");
        }
    }

    private ArrayList<Question> getSteps() {
        return questionnaire.getWizards();
    }

    /**
     * Package-private so the fragment can read a step's flags. It returns null instead of throwing
     * outside 0 to size minus 1.
     */
    Question getStep(int index) {
        if (index >= 0 && index < getSteps().size()) {
            return getSteps().get(index);
        } else {
            return null;
        }
    }

    @Override
    public void onOptionToggled(int index, int optionPosition) {
        Question q = getStep(index);
        toggleOption(q, optionPosition);
    }

    @Override
    public void onOptionChosen(int index, int optionPosition) {
        Question q = getStep(index);
        chooseOption(q, optionPosition);
    }

    /**
     * Holders built with this adapter (text options, relation, name) can report taps and recipient
     * changes back to it. The option holders also get the prefilled flag.
     */
    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        StepViewHolder holder;
        // 1100-1105 are the option steps, which all share the appearance layout
        switch (viewType) {
            case 1104:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gfs_appearance, parent, false);
                holder = new TextOptionsViewHolder(this, view, prefilled);
                break;
            case 1103:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gfs_appearance, parent, false);
                holder = new ImageOptionsViewHolder(view, prefilled);
                break;
            case 1105:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gfs_appearance, parent, false);
                holder = new CategoryViewHolder(view, prefilled);
                break;
            case 1101:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gfs_appearance, parent, false);
                holder = new OccasionViewHolder(view, prefilled);
                break;
            case 1102:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gfs_appearance, parent, false);
                holder = new OptionsViewHolder(view, prefilled);
                break;
            case 1100:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gfs_appearance, parent, false);
                holder = new RelationViewHolder(this, view, prefilled);
                break;
            default:
                // Here the view type is itself a layout id, so it can be inflated directly.
                switch (viewType) {
                    case R.layout.item_gfs_name:
                        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                        holder = new NameViewHolder(this, view);
                        break;
                    case R.layout.item_gfs_mobile_no:
                        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                        holder = new MobileNumberViewHolder(view);
                        break;
                    case R.layout.item_gfs_pincode:
                        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                        holder = new PincodeViewHolder(view);
                        break;
                    // Pairs with the default in getItemViewType. An unknown widget type gets a
                    // title page.
                    default:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emi_title, parent, false);
                        holder = new TitleViewHolder(view);
                }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(StepViewHolder<Question> holder, int position) {
        Question model = getSteps().get(position);
        // The position goes to bind as the step index that holders pass back in OptionListener
        // calls.
        holder.bind(model, position);
    }

    @Override
    public int getItemCount() {
        return getSteps().size();
    }

    @Override
    public int getItemViewType(int position) {
        ArrayList<Question> dataSets = getSteps();
        // The widget type decides the page type. For example "gift_type" gives 1103, which
        // onCreateViewHolder turns into an ImageOptionsViewHolder, and "name" gives the name
        // layout id.
        String widgetType = dataSets.get(position).getWidgetType();
        switch (widgetType) {
            case "occasion":
                return 1101;
            case "mobile_number":
                return R.layout.item_gfs_mobile_no;
            case "name":
                return R.layout.item_gfs_name;
            case "age":
                return 1100;
            case "gift_type":
                return 1103;
            case "price":
                return 1102;
            case "pincode":
                return R.layout.item_gfs_pincode;
            case "theme":
                return 1105;
            case "type":
                return 1104;
            default:
                return R.layout.item_emi_title;
        }
    }
}
