package com.symelix.android.Utils.compose;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.focus.FocusRequester;

import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The state of one form field: its text, whether the user edited it or it was filled in for them,
 * whether its error shows, and for phone fields the selected country locale.
 */
public class FormFieldState {

    private final MutableState<String> text = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState<LocaleItemModel> selectedLocale = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableStateFlow<Boolean> errorFlow = StateFlowKt.MutableStateFlow(false);
    private final ErrorState errorState = new ErrorState();
    private final FocusRequester focusRequester = new FocusRequester();
    private final BringIntoViewRequester bringIntoViewRequester = BringIntoViewRequesterKt.BringIntoViewRequester();
    private boolean edited;
    private boolean prefilled;
    private String errorMessage;

    public String getText() {
        return text.getValue();
    }

    /** Text typed by the user marks the field edited; text set while prefilled does not. */
    public void setText(String value) {
        text.setValue(value == null ? "" : value);
        if (!prefilled) edited = true;
        prefilled = false;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setPrefilled(boolean prefilled) {
        this.prefilled = prefilled;
    }

    public void setShowError(boolean show) {
        errorFlow.setValue(show);
    }

    public boolean hasError() {
        return errorFlow.getValue();
    }

    /** The text shown for this field while its error shows. */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    public MutableStateFlow<Boolean> getErrorFlow() {
        return errorFlow;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    public MutableState<LocaleItemModel> getSelectedLocale() {
        return selectedLocale;
    }

    public FocusRequester getFocusRequester() {
        return focusRequester;
    }

    public BringIntoViewRequester getBringIntoViewRequester() {
        return bringIntoViewRequester;
    }

    /** The field's error display, cleared by reset. */
    public class ErrorState {
        public void reset() {
            errorFlow.setValue(false);
        }
    }
}
