/*
 * Renders a question's options and turns taps into selection changes on the Option objects. Option
 * holders get this adapter as their PageChangeListener. onPageChanged toggles the tapped option,
 * enforces a single choice when multiSelect is off and then forwards the position to the optional
 * listener. Whether a selected option may be unselected depends on allowReselect and required:
 * selectedCount guards the last pick in multi-select, and selectedPosition tracks the pick in
 * single-select. context is captured in onCreateViewHolder and used for the toasts.
 */
package com.symelix.android.Gifting.steppers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

import java.util.List;

class OptionsAdapter extends RecyclerView.Adapter<StepViewHolder<Option>>
        implements PageChangeListener {

    private final List<Option> items;
    /**
     * A layout resource id, returned for every position and inflated in onCreateViewHolder.
     */
    private final int viewType;
    private PageChangeListener listener;
    /**
     * Null until the first holder is created.
     */
    private Context context;
    /**
     * Used in single-select only: the index of the selected option, or NO_POSITION when none is
     * recorded. It is NO_POSITION right after construction even if an option arrives already
     * selected.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private final boolean multiSelect;
    private final boolean allowReselect;
    private final boolean required;
    /**
     * Multi-select guard, kept at the number of selected options minus one when recountSelected
     * applies. With two selected it is 1, and at 0 the last selection of a required list cannot be
     * removed.
     */
    private int selectedCount = 0;

    public OptionsAdapter(List<Option> items, boolean multiSelect, boolean allowReselect, int viewType, boolean required) {
        this.items = items;
        this.viewType = viewType;
        this.multiSelect = multiSelect;
        this.allowReselect = allowReselect;
        this.required = required;
        recountSelected();
    }
    public Context getContext() {
        return context;
    }

    public OptionsAdapter(PageChangeListener listener, List<Option> items, boolean multiSelect, boolean allowReselect, int viewType, boolean required) {
        this.items = items;
        this.viewType = viewType;
        this.listener = listener;
        this.multiSelect = multiSelect;
        this.allowReselect = allowReselect;
        this.required = required;
        recountSelected();
    }

    @Override
    public void onPageChanged(int position) {

        // Toggling runs first so that updateSingleSelection sees the tapped option's new state.
        toggleOption(position);

        if (!multiSelect) {
            updateSingleSelection(position);
        }
        if (null != listener) {
            listener.onPageChanged(position);
        }
    }

    private void updateSingleSelection(int position) {
        // With reselect off, a tap on the recorded option changes nothing here.
        if (!allowReselect && selectedPosition == position) return;

        if (selectedPosition != RecyclerView.NO_POSITION) {
            items.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        } else {
            // With no recorded position, for example when a new adapter was built on preselected
            // options, every other selected option is cleared instead.
            for (int i = 0; i < items.size(); i++) {
                Option item = items.get(i);
                if (i != position && item.isSelected()) {
                    item.setSelected(false);
                    notifyItemChanged((i));
                }
            }
        }

        Option option = items.get(position);
        if (option.isSelected()) {
            selectedPosition = position;
        }
    }

    private void toggleOption(int position) {
        Option option = items.get(position);

        if (option.isSelected()) {
            if (multiSelect) {
                // Example with required true and allowReselect false: options A and B selected
                // give selectedCount 1, so unselecting A is allowed and leaves 0. Unselecting B
                // after that only shows the toast.
                if(allowReselect || !required || selectedCount!=0){
                    option.setSelected(false);
                    notifyItemChanged(position);
                    selectedCount--;
                }else{
                    Toast.makeText(getContext(),"Please select an option to continue", Toast.LENGTH_LONG).show();
                }


            } else {
                if(allowReselect || !required){
                    option.setSelected(false);
                    notifyItemChanged(position);
                    selectedPosition = RecyclerView.NO_POSITION;
                }else{
                    Toast.makeText(getContext(),"Please select an option to continue", Toast.LENGTH_LONG).show();
                }

            }
        } else {
            if (multiSelect) {
                selectedCount++;
            }
            option.setSelected(true);
            notifyItemChanged(position);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public StepViewHolder<Option> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored so toggleOption can show toasts with it.
        context = parent.getContext();
        switch (viewType) {
            case R.layout.item_gfs_options_img:
                return new ImageOptionViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(viewType, parent, false), allowReselect);
            case R.layout.item_gfs_options_text:
                return new TextOptionViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(viewType, parent, false), allowReselect);
            // Any view type other than the two option layouts gets a TitleViewHolder built from
            // item_emi_title.
            default:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_emi_title, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StepViewHolder<Option> holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Counts selected options minus one, so a required multi-select keeps its last selection
    public void recountSelected(){
        // Single-select and reselectable lists skip the count and leave selectedCount unchanged.
        if(allowReselect || !multiSelect) return;
        selectedCount=-1;
        for(Option option: items){
            if(option.isSelected())++selectedCount;
        }
    }

    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            Option option = items.get(i);
            if (option.isSelected()) {
                option.setSelected(false);
                selectedPosition = RecyclerView.NO_POSITION;
                notifyItemChanged(i);
                if (!multiSelect) break;
            }
        }
        // Recounting afterwards sets a guarded multi-select list back to -1, the value that stands
        // for no selection.
        recountSelected();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
