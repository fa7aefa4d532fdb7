/*
 * Holds typed, final references to the views of one laid-out screen so callers can reach them
 * without lookups. The views are 76 text views, 8 edit texts with 8 text input layouts, 35 image
 * views, 16 constraint panels, 15 linear rows, 11 relative slots, 2 cards, a frame, 8 recycler
 * views, a nested scroll view, and a view pager with an indicator view. The single protected
 * constructor takes every view by position, hands the binding component, root and local field
 * count to ViewDataBinding, then stores each argument in the field of the same name. No variables,
 * setters or bind helpers are declared, so these fields are all the class adds.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.symelix.android.mvvm.newpd.util.indicatorforviewpager2.IndicatorView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NewPdLayoutBinding extends ViewDataBinding {
    /**
     * First block of text views. The numbering runs caption1 to caption7 here and resumes at
     * caption8 only after the input layouts, so field order and number order differ. The
     * constructor parameters follow field order, not number order.
     */
    public final AppCompatTextView caption1;

    public final AppCompatTextView caption2;

    public final AppCompatTextView caption3;

    public final AppCompatTextView caption4;

    public final AppCompatTextView caption5;

    public final AppCompatTextView caption6;

    public final AppCompatTextView caption7;

    /**
     * Two constraint panels declared apart from panel2 to panel15. Their parameters sit between
     * the first text views and the edit texts.
     */
    public final ConstraintLayout topPanel;

    public final ConstraintLayout bottomPanel;

    /**
     * Eight edit texts. Eight TextInputLayout fields are declared further down, and nothing in
     * this class links a given input to a given layout.
     */
    public final AppCompatEditText input1;

    public final AppCompatEditText input2;

    public final AppCompatEditText input3;

    public final AppCompatEditText input4;

    public final AppCompatEditText input5;

    public final AppCompatEditText input6;

    public final AppCompatEditText input7;

    public final AppCompatEditText input8;

    /**
     * Thirty-five image views, passed to the constructor as one unbroken run of same-typed
     * parameters. A slip in their order would compile and still put the wrong view in a field.
     */
    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final AppCompatImageView icon3;

    public final AppCompatImageView icon4;

    public final AppCompatImageView icon5;

    public final AppCompatImageView icon6;

    public final AppCompatImageView icon7;

    public final AppCompatImageView icon8;

    public final AppCompatImageView icon9;

    public final AppCompatImageView icon10;

    public final AppCompatImageView icon11;

    public final AppCompatImageView icon12;

    public final AppCompatImageView icon13;

    public final AppCompatImageView icon14;

    public final AppCompatImageView icon15;

    public final AppCompatImageView icon16;

    public final AppCompatImageView icon17;

    public final AppCompatImageView icon18;

    public final AppCompatImageView icon19;

    public final AppCompatImageView icon20;

    public final AppCompatImageView icon21;

    public final AppCompatImageView icon22;

    public final AppCompatImageView icon23;

    public final AppCompatImageView icon24;

    public final AppCompatImageView icon25;

    public final AppCompatImageView icon26;

    public final AppCompatImageView icon27;

    public final AppCompatImageView icon28;

    public final AppCompatImageView icon29;

    public final AppCompatImageView icon30;

    public final AppCompatImageView icon31;

    public final AppCompatImageView icon32;

    public final AppCompatImageView icon33;

    public final AppCompatImageView icon34;

    public final AppCompatImageView icon35;

    /**
     * The only FrameLayout here. It opens a long mixed run of container types whose order must be
     * kept in the constructor call.
     */
    public final FrameLayout frameSlot;

    /**
     * Constraint panels are numbered 2 to 15 in this run. topPanel and bottomPanel, declared
     * earlier, stand outside that numbering.
     */
    public final ConstraintLayout panel2;

    public final ConstraintLayout panel3;

    /**
     * Linear rows use LinearLayoutCompat and are interleaved with panels and relative slots. The
     * relative order of these three types matters as much as their numbers.
     */
    public final LinearLayoutCompat rowLayout1;

    public final LinearLayoutCompat rowLayout2;

    public final LinearLayoutCompat rowLayout3;

    public final ConstraintLayout panel4;

    public final ConstraintLayout panel5;

    public final LinearLayoutCompat rowLayout4;

    /**
     * Relative slots 1 to 11 are spread across the container run, each placed between panels and
     * rows in the order the constructor expects.
     */
    public final RelativeLayout relativeSlot1;

    public final LinearLayoutCompat rowLayout5;

    public final LinearLayoutCompat rowLayout6;

    public final ConstraintLayout panel6;

    public final RelativeLayout relativeSlot2;

    public final RelativeLayout relativeSlot3;

    public final RelativeLayout relativeSlot4;

    public final RelativeLayout relativeSlot5;

    public final RelativeLayout relativeSlot6;

    public final LinearLayoutCompat rowLayout7;

    public final LinearLayoutCompat rowLayout8;

    public final LinearLayoutCompat rowLayout9;

    public final LinearLayoutCompat rowLayout10;

    public final ConstraintLayout panel7;

    public final ConstraintLayout panel8;

    public final ConstraintLayout panel9;

    public final RelativeLayout relativeSlot7;

    public final RelativeLayout relativeSlot8;

    public final RelativeLayout relativeSlot9;

    public final RelativeLayout relativeSlot10;

    /**
     * Two card views appear in this run, card1 after relativeSlot10 and card2 after rowLayout14.
     */
    public final CardView card1;

    public final ConstraintLayout panel10;

    public final LinearLayoutCompat rowLayout11;

    public final RelativeLayout relativeSlot11;

    public final ConstraintLayout panel11;

    public final LinearLayoutCompat rowLayout12;

    public final ConstraintLayout panel12;

    public final LinearLayoutCompat rowLayout13;

    public final LinearLayoutCompat rowLayout14;

    public final CardView card2;

    public final LinearLayoutCompat rowLayout15;

    /**
     * The only view type from this app's own package. The others come from the platform, AndroidX
     * and the Material library.
     */
    public final IndicatorView indicatorView;

    public final ConstraintLayout panel13;

    public final ConstraintLayout panel14;

    /**
     * Recycler views are stored as given. This class sets no adapter or layout manager on them, so
     * callers must do that setup before the lists show items.
     */
    public final RecyclerView recycler1;

    public final RecyclerView recycler2;

    public final RecyclerView recycler3;

    public final RecyclerView recycler4;

    public final ConstraintLayout panel15;

    public final RecyclerView recycler5;

    public final RecyclerView recycler6;

    public final RecyclerView recycler7;

    public final RecyclerView recycler8;

    /**
     * A single nested scroll view. It sits between the recyclers and the input layouts in both the
     * fields and the constructor.
     */
    public final NestedScrollView scrollView;

    /**
     * Eight input layouts, a run of identical types in which a swapped argument would go unnoticed
     * by the compiler.
     */
    public final TextInputLayout inputLayout1;

    public final TextInputLayout inputLayout2;

    public final TextInputLayout inputLayout3;

    public final TextInputLayout inputLayout4;

    public final TextInputLayout inputLayout5;

    public final TextInputLayout inputLayout6;

    public final TextInputLayout inputLayout7;

    public final TextInputLayout inputLayout8;

    /**
     * Text views caption8 to caption76 continue the numbering begun by caption1 to caption7. With
     * 69 same-typed parameters in a row, argument order is the only thing tying each view to its
     * field.
     */
    public final AppCompatTextView caption8;

    public final AppCompatTextView caption9;

    public final AppCompatTextView caption10;

    public final AppCompatTextView caption11;

    public final AppCompatTextView caption12;

    public final AppCompatTextView caption13;

    public final AppCompatTextView caption14;

    public final AppCompatTextView caption15;

    public final AppCompatTextView caption16;

    public final AppCompatTextView caption17;

    public final AppCompatTextView caption18;

    public final AppCompatTextView caption19;

    public final AppCompatTextView caption20;

    public final AppCompatTextView caption21;

    public final AppCompatTextView caption22;

    public final AppCompatTextView caption23;

    public final AppCompatTextView caption24;

    public final AppCompatTextView caption25;

    public final AppCompatTextView caption26;

    public final AppCompatTextView caption27;

    public final AppCompatTextView caption28;

    public final AppCompatTextView caption29;

    public final AppCompatTextView caption30;

    public final AppCompatTextView caption31;

    public final AppCompatTextView caption32;

    public final AppCompatTextView caption33;

    public final AppCompatTextView caption34;

    public final AppCompatTextView caption35;

    public final AppCompatTextView caption36;

    public final AppCompatTextView caption37;

    public final AppCompatTextView caption38;

    public final AppCompatTextView caption39;

    public final AppCompatTextView caption40;

    public final AppCompatTextView caption41;

    public final AppCompatTextView caption42;

    public final AppCompatTextView caption43;

    public final AppCompatTextView caption44;

    public final AppCompatTextView caption45;

    public final AppCompatTextView caption46;

    public final AppCompatTextView caption47;

    public final AppCompatTextView caption48;

    public final AppCompatTextView caption49;

    public final AppCompatTextView caption50;

    public final AppCompatTextView caption51;

    public final AppCompatTextView caption52;

    public final AppCompatTextView caption53;

    public final AppCompatTextView caption54;

    public final AppCompatTextView caption55;

    public final AppCompatTextView caption56;

    public final AppCompatTextView caption57;

    public final AppCompatTextView caption58;

    public final AppCompatTextView caption59;

    public final AppCompatTextView caption60;

    public final AppCompatTextView caption61;

    public final AppCompatTextView caption62;

    public final AppCompatTextView caption63;

    public final AppCompatTextView caption64;

    public final AppCompatTextView caption65;

    public final AppCompatTextView caption66;

    public final AppCompatTextView caption67;

    public final AppCompatTextView caption68;

    public final AppCompatTextView caption69;

    public final AppCompatTextView caption70;

    public final AppCompatTextView caption71;

    public final AppCompatTextView caption72;

    public final AppCompatTextView caption73;

    public final AppCompatTextView caption74;

    public final AppCompatTextView caption75;

    public final AppCompatTextView caption76;

    /**
     * The view pager is the last field and the last constructor parameter. A new view needs a
     * field, a parameter and a matching argument in the subclass's call, all in the same position.
     */
    public final ViewPager2 viewPager;

    /**
     * Takes every view by position in the exact order the fields are declared. Neighbouring
     * parameters mostly share a type, for example icon1 to icon35, so a caller passing two of them
     * swapped still compiles but wires the wrong view into each field.
     */
    protected NewPdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView caption1, AppCompatTextView caption2, AppCompatTextView caption3,
            AppCompatTextView caption4, AppCompatTextView caption5, AppCompatTextView caption6,
            AppCompatTextView caption7, ConstraintLayout topPanel, ConstraintLayout bottomPanel,
            AppCompatEditText input1, AppCompatEditText input2, AppCompatEditText input3,
            AppCompatEditText input4, AppCompatEditText input5, AppCompatEditText input6,
            AppCompatEditText input7, AppCompatEditText input8, AppCompatImageView icon1,
            AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4,
            AppCompatImageView icon5, AppCompatImageView icon6, AppCompatImageView icon7,
            AppCompatImageView icon8, AppCompatImageView icon9, AppCompatImageView icon10,
            AppCompatImageView icon11, AppCompatImageView icon12, AppCompatImageView icon13,
            AppCompatImageView icon14, AppCompatImageView icon15, AppCompatImageView icon16,
            AppCompatImageView icon17, AppCompatImageView icon18, AppCompatImageView icon19,
            AppCompatImageView icon20, AppCompatImageView icon21, AppCompatImageView icon22,
            AppCompatImageView icon23, AppCompatImageView icon24, AppCompatImageView icon25,
            AppCompatImageView icon26, AppCompatImageView icon27, AppCompatImageView icon28,
            AppCompatImageView icon29, AppCompatImageView icon30, AppCompatImageView icon31,
            AppCompatImageView icon32, AppCompatImageView icon33, AppCompatImageView icon34,
            AppCompatImageView icon35, FrameLayout frameSlot, ConstraintLayout panel2,
            ConstraintLayout panel3, LinearLayoutCompat rowLayout1,
            LinearLayoutCompat rowLayout2, LinearLayoutCompat rowLayout3,
            ConstraintLayout panel4, ConstraintLayout panel5, LinearLayoutCompat rowLayout4,
            RelativeLayout relativeSlot1, LinearLayoutCompat rowLayout5,
            LinearLayoutCompat rowLayout6, ConstraintLayout panel6,
            RelativeLayout relativeSlot2, RelativeLayout relativeSlot3,
            RelativeLayout relativeSlot4, RelativeLayout relativeSlot5,
            RelativeLayout relativeSlot6, LinearLayoutCompat rowLayout7,
            LinearLayoutCompat rowLayout8, LinearLayoutCompat rowLayout9,
            LinearLayoutCompat rowLayout10, ConstraintLayout panel7, ConstraintLayout panel8,
            ConstraintLayout panel9, RelativeLayout relativeSlot7, RelativeLayout relativeSlot8,
            RelativeLayout relativeSlot9, RelativeLayout relativeSlot10, CardView card1,
            ConstraintLayout panel10, LinearLayoutCompat rowLayout11,
            RelativeLayout relativeSlot11, ConstraintLayout panel11,
            LinearLayoutCompat rowLayout12, ConstraintLayout panel12,
            LinearLayoutCompat rowLayout13, LinearLayoutCompat rowLayout14, CardView card2,
            LinearLayoutCompat rowLayout15, IndicatorView indicatorView,
            ConstraintLayout panel13, ConstraintLayout panel14, RecyclerView recycler1,
            RecyclerView recycler2, RecyclerView recycler3, RecyclerView recycler4,
            ConstraintLayout panel15, RecyclerView recycler5, RecyclerView recycler6,
            RecyclerView recycler7, RecyclerView recycler8, NestedScrollView scrollView,
            TextInputLayout inputLayout1, TextInputLayout inputLayout2,
            TextInputLayout inputLayout3, TextInputLayout inputLayout4,
            TextInputLayout inputLayout5, TextInputLayout inputLayout6,
            TextInputLayout inputLayout7, TextInputLayout inputLayout8, AppCompatTextView caption8,
            AppCompatTextView caption9, AppCompatTextView caption10, AppCompatTextView caption11,
            AppCompatTextView caption12, AppCompatTextView caption13, AppCompatTextView caption14,
            AppCompatTextView caption15, AppCompatTextView caption16, AppCompatTextView caption17,
            AppCompatTextView caption18, AppCompatTextView caption19, AppCompatTextView caption20,
            AppCompatTextView caption21, AppCompatTextView caption22, AppCompatTextView caption23,
            AppCompatTextView caption24, AppCompatTextView caption25, AppCompatTextView caption26,
            AppCompatTextView caption27, AppCompatTextView caption28, AppCompatTextView caption29,
            AppCompatTextView caption30, AppCompatTextView caption31, AppCompatTextView caption32,
            AppCompatTextView caption33, AppCompatTextView caption34, AppCompatTextView caption35,
            AppCompatTextView caption36, AppCompatTextView caption37, AppCompatTextView caption38,
            AppCompatTextView caption39, AppCompatTextView caption40, AppCompatTextView caption41,
            AppCompatTextView caption42, AppCompatTextView caption43, AppCompatTextView caption44,
            AppCompatTextView caption45, AppCompatTextView caption46, AppCompatTextView caption47,
            AppCompatTextView caption48, AppCompatTextView caption49, AppCompatTextView caption50,
            AppCompatTextView caption51, AppCompatTextView caption52, AppCompatTextView caption53,
            AppCompatTextView caption54, AppCompatTextView caption55, AppCompatTextView caption56,
            AppCompatTextView caption57, AppCompatTextView caption58, AppCompatTextView caption59,
            AppCompatTextView caption60, AppCompatTextView caption61, AppCompatTextView caption62,
            AppCompatTextView caption63, AppCompatTextView caption64, AppCompatTextView caption65,
            AppCompatTextView caption66, AppCompatTextView caption67, AppCompatTextView caption68,
            AppCompatTextView caption69, AppCompatTextView caption70, AppCompatTextView caption71,
            AppCompatTextView caption72, AppCompatTextView caption73, AppCompatTextView caption74,
            AppCompatTextView caption75, AppCompatTextView caption76, ViewPager2 viewPager) {
        // Java requires the base constructor to run first. It receives the binding component, root
        // view and local field count, none of which this class keeps itself.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies one argument into the field of the same name. Nothing checks for null,
        // and the fields are final, so a null argument leaves its field null for the life of the
        // binding.
        this.caption1 = caption1;
        this.caption2 = caption2;
        this.caption3 = caption3;
        this.caption4 = caption4;
        this.caption5 = caption5;
        this.caption6 = caption6;
        this.caption7 = caption7;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        // Edit texts are assigned right after the two named panels, matching their place in the
        // parameter list.
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.input7 = input7;
        this.input8 = input8;
        // Image views icon1 to icon35, assigned in numeric order.
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.icon13 = icon13;
        this.icon14 = icon14;
        this.icon15 = icon15;
        this.icon16 = icon16;
        this.icon17 = icon17;
        this.icon18 = icon18;
        this.icon19 = icon19;
        this.icon20 = icon20;
        this.icon21 = icon21;
        this.icon22 = icon22;
        this.icon23 = icon23;
        this.icon24 = icon24;
        this.icon25 = icon25;
        this.icon26 = icon26;
        this.icon27 = icon27;
        this.icon28 = icon28;
        this.icon29 = icon29;
        this.icon30 = icon30;
        this.icon31 = icon31;
        this.icon32 = icon32;
        this.icon33 = icon33;
        this.icon34 = icon34;
        this.icon35 = icon35;
        // Container assignments keep the mixed order of panels, rows, relative slots and cards
        // exactly as declared.
        this.frameSlot = frameSlot;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.rowLayout4 = rowLayout4;
        this.relativeSlot1 = relativeSlot1;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.panel6 = panel6;
        this.relativeSlot2 = relativeSlot2;
        this.relativeSlot3 = relativeSlot3;
        this.relativeSlot4 = relativeSlot4;
        this.relativeSlot5 = relativeSlot5;
        this.relativeSlot6 = relativeSlot6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        this.rowLayout10 = rowLayout10;
        this.panel7 = panel7;
        this.panel8 = panel8;
        this.panel9 = panel9;
        this.relativeSlot7 = relativeSlot7;
        this.relativeSlot8 = relativeSlot8;
        this.relativeSlot9 = relativeSlot9;
        this.relativeSlot10 = relativeSlot10;
        this.card1 = card1;
        this.panel10 = panel10;
        this.rowLayout11 = rowLayout11;
        this.relativeSlot11 = relativeSlot11;
        this.panel11 = panel11;
        this.rowLayout12 = rowLayout12;
        this.panel12 = panel12;
        this.rowLayout13 = rowLayout13;
        this.rowLayout14 = rowLayout14;
        this.card2 = card2;
        this.rowLayout15 = rowLayout15;
        // The indicator view is assigned among the containers, just before panel13 and panel14 and
        // the first block of recyclers.
        this.indicatorView = indicatorView;
        this.panel13 = panel13;
        this.panel14 = panel14;
        // Recyclers 1 to 4 come before panel15 and recyclers 5 to 8 after it, mirroring the
        // parameter list.
        this.recycler1 = recycler1;
        this.recycler2 = recycler2;
        this.recycler3 = recycler3;
        this.recycler4 = recycler4;
        this.panel15 = panel15;
        this.recycler5 = recycler5;
        this.recycler6 = recycler6;
        this.recycler7 = recycler7;
        this.recycler8 = recycler8;
        this.scrollView = scrollView;
        // Input layouts are assigned after the scroll view and before the second block of text
        // views.
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.inputLayout6 = inputLayout6;
        this.inputLayout7 = inputLayout7;
        this.inputLayout8 = inputLayout8;
        // Text views caption8 to caption76 are assigned in numeric order, continuing from
        // caption7.
        this.caption8 = caption8;
        this.caption9 = caption9;
        this.caption10 = caption10;
        this.caption11 = caption11;
        this.caption12 = caption12;
        this.caption13 = caption13;
        this.caption14 = caption14;
        this.caption15 = caption15;
        this.caption16 = caption16;
        this.caption17 = caption17;
        this.caption18 = caption18;
        this.caption19 = caption19;
        this.caption20 = caption20;
        this.caption21 = caption21;
        this.caption22 = caption22;
        this.caption23 = caption23;
        this.caption24 = caption24;
        this.caption25 = caption25;
        this.caption26 = caption26;
        this.caption27 = caption27;
        this.caption28 = caption28;
        this.caption29 = caption29;
        this.caption30 = caption30;
        this.caption31 = caption31;
        this.caption32 = caption32;
        this.caption33 = caption33;
        this.caption34 = caption34;
        this.caption35 = caption35;
        this.caption36 = caption36;
        this.caption37 = caption37;
        this.caption38 = caption38;
        this.caption39 = caption39;
        this.caption40 = caption40;
        this.caption41 = caption41;
        this.caption42 = caption42;
        this.caption43 = caption43;
        this.caption44 = caption44;
        this.caption45 = caption45;
        this.caption46 = caption46;
        this.caption47 = caption47;
        this.caption48 = caption48;
        this.caption49 = caption49;
        this.caption50 = caption50;
        this.caption51 = caption51;
        this.caption52 = caption52;
        this.caption53 = caption53;
        this.caption54 = caption54;
        this.caption55 = caption55;
        this.caption56 = caption56;
        this.caption57 = caption57;
        this.caption58 = caption58;
        this.caption59 = caption59;
        this.caption60 = caption60;
        this.caption61 = caption61;
        this.caption62 = caption62;
        this.caption63 = caption63;
        this.caption64 = caption64;
        this.caption65 = caption65;
        this.caption66 = caption66;
        this.caption67 = caption67;
        this.caption68 = caption68;
        this.caption69 = caption69;
        this.caption70 = caption70;
        this.caption71 = caption71;
        this.caption72 = caption72;
        this.caption73 = caption73;
        this.caption74 = caption74;
        this.caption75 = caption75;
        this.caption76 = caption76;
        // The last assignment. Once it runs every field is set, and the base class holds the root,
        // component and field count.
        this.viewPager = viewPager;
    }
}
