/*
 * Holds final references to the views of the detail_screen layout and offers static ways to get an
 * instance, either by binding a view that already exists or by inflating the layout. Every bind
 * and inflate overload ends in a ViewDataBinding helper given R.layout.detail_screen, and the
 * result is cast to this type. The views arrive as constructor arguments in a fixed order and are
 * copied once into public final fields, which callers read directly.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.SelectTextView;

/**
 * Abstract, so an instance only comes from a subclass that calls the protected constructor,
 * reached through bind or inflate below.
 */
public abstract class DetailScreenBinding extends ViewDataBinding {
    /**
     * actionButtonA is filled from the backButton argument; the parameter that is itself named
     * actionButtonA goes to actionButtonC instead.
     */
    @NonNull
    public final ImageButton actionButtonA;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout tabFrameA;
    @NonNull
    public final FrameLayout tabFrameB;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout tabFrameC;
    @NonNull
    public final FrameLayout tabFrameD;
    @NonNull
    public final FrameLayout tabFrameE;
    /**
     * animText is filled from the infoText argument.
     */
    @NonNull
    public final TextView animText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final FrameLayout tabFrameF;
    @NonNull
    public final FrameLayout tabFrameG;
    @NonNull
    public final FrameLayout tabFrameH;
    @NonNull
    public final FrameLayout tabFrameI;
    @NonNull
    public final FrameLayout tabFrameJ;
    @NonNull
    public final FrameLayout tabFrameK;
    /**
     * segmentLayout is filled from listLayout, while segmentBar at the end comes from menuLayout.
     */
    @NonNull
    public final LinearLayout segmentLayout;
    @NonNull
    public final FrameLayout tabFrameL;
    @NonNull
    public final FrameLayout tabFrameM;
    @NonNull
    public final FrameLayout tabFrameN;
    @NonNull
    public final TextView badgeText;
    /**
     * actionButtonB takes the menuButton argument.
     */
    @NonNull
    public final ImageButton actionButtonB;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final FrameLayout counterFrame;
    @NonNull
    public final TextView labelTextA;
    @NonNull
    public final TextView labelTextB;
    @NonNull
    public final TextView labelTextC;
    @NonNull
    public final TextView labelTextD;
    @NonNull
    public final TextView labelTextE;
    @NonNull
    public final TextView labelTextF;
    @NonNull
    public final TextView labelTextG;
    @NonNull
    public final TextView labelTextH;
    @NonNull
    public final TextView labelTextI;
    @NonNull
    public final TextView labelTextJ;
    /**
     * bannerLayout receives the ConstraintLayout passed as overlayLayout. The LinearLayout
     * arguments bannerLayoutA to bannerLayoutK go, in order, to sectionLayoutF to sectionLayoutP;
     * for example, bannerLayoutC lands in sectionLayoutH.
     */
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final LinearLayout sectionLayoutF;
    @NonNull
    public final LinearLayout sectionLayoutG;
    @NonNull
    public final LinearLayout sectionLayoutH;
    @NonNull
    public final LinearLayout sectionLayoutI;
    @NonNull
    public final LinearLayout sectionLayoutJ;
    @NonNull
    public final LinearLayout sectionLayoutK;
    @NonNull
    public final LinearLayout sectionLayoutL;
    @NonNull
    public final LinearLayout sectionLayoutM;
    @NonNull
    public final LinearLayout sectionLayoutN;
    @NonNull
    public final LinearLayout sectionLayoutO;
    @NonNull
    public final LinearLayout sectionLayoutP;
    /**
     * overlayFrame comes from overlayPanelA. The fields below it alternate one TextView and one
     * SelectTextView, filled from titleTextC, choiceSelectA, messageTextA and so on, in that same
     * alternation.
     */
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final TextView overlayTitleText;
    @NonNull
    public final SelectTextView overlayButtonA;
    @NonNull
    public final TextView overlayMessageText;
    @NonNull
    public final SelectTextView overlayButtonB;
    /**
     * overlayStatusText is filled from messageTextB, not from a status argument.
     */
    @NonNull
    public final TextView overlayStatusText;
    @NonNull
    public final SelectTextView overlayButtonC;
    /**
     * titleTextA and titleTextB are filled from the statusTextA and statusTextB arguments.
     */
    @NonNull
    public final TextView titleTextA;
    @NonNull
    public final SelectTextView overlayButtonD;
    @NonNull
    public final TextView titleTextB;
    @NonNull
    public final SelectTextView overlayButtonE;
    /**
     * screenLayout comes from entryLayoutA; contentLayout further down comes from entryLayoutB.
     */
    @NonNull
    public final LinearLayout screenLayout;
    /**
     * The ten blink frames come in two runs: frameSixteen to frameTwenty fill blinkFrameA to E,
     * and frameTwentyOne to frameTwentyFive fill blinkFrameF to J. Between the two runs are
     * contentLayout, actionButtonC and the two divider views.
     */
    @NonNull
    public final FrameLayout blinkFrameA;
    @NonNull
    public final FrameLayout blinkFrameB;
    @NonNull
    public final FrameLayout blinkFrameC;
    @NonNull
    public final FrameLayout blinkFrameD;
    @NonNull
    public final FrameLayout blinkFrameE;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageButton actionButtonC;
    @NonNull
    public final View dividerViewA;
    @NonNull
    public final View dividerViewB;
    @NonNull
    public final FrameLayout blinkFrameF;
    @NonNull
    public final FrameLayout blinkFrameG;
    @NonNull
    public final FrameLayout blinkFrameH;
    @NonNull
    public final FrameLayout blinkFrameI;
    @NonNull
    public final FrameLayout blinkFrameJ;
    @NonNull
    public final LinearLayout segmentBar;

    /**
     * Arguments are matched to fields by position, not by name, so a caller must pass the views in
     * exactly this order; several parameter names differ from the fields they fill, as noted on
     * those fields. localFieldCount goes unchanged to ViewDataBinding.
     */
    protected DetailScreenBinding(Object bindingComponent, View view, int localFieldCount,
                                  ImageButton backButton, TextView titleText, FrameLayout frameOne,
                                  FrameLayout frameTwo, TextView captionText, TextView subtitleText,
                                  FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive,
                                  TextView infoText, TextView summaryText, FrameLayout frameSix,
                                  FrameLayout frameSeven, FrameLayout frameEight, FrameLayout frameNine,
                                  FrameLayout frameTen, FrameLayout frameEleven, LinearLayout listLayout,
                                  FrameLayout frameTwelve, FrameLayout frameThirteen, FrameLayout frameFourteen,
                                  TextView badgeText, ImageButton menuButton, View dividerView,
                                  TextView statusText, FrameLayout frameFifteen, TextView valueTextA,
                                  TextView valueTextB, TextView valueTextC, TextView valueTextD,
                                  TextView valueTextE, TextView valueTextF, TextView valueTextG,
                                  TextView valueTextH, TextView valueTextI, TextView valueTextJ,
                                  ConstraintLayout overlayLayout,
                                  LinearLayout bannerLayoutA, LinearLayout bannerLayoutB,
                                  LinearLayout bannerLayoutC, LinearLayout bannerLayoutD,
                                  LinearLayout bannerLayoutE, LinearLayout bannerLayoutF,
                                  LinearLayout bannerLayoutG, LinearLayout bannerLayoutH,
                                  LinearLayout bannerLayoutI, LinearLayout bannerLayoutJ,
                                  LinearLayout bannerLayoutK, FrameLayout overlayPanelA,
                                  TextView titleTextC, SelectTextView choiceSelectA, TextView messageTextA, SelectTextView choiceSelectB,
                                  TextView messageTextB, SelectTextView choiceSelectC, TextView statusTextA, SelectTextView choiceSelectD,
                                  TextView statusTextB, SelectTextView choiceSelectE, LinearLayout entryLayoutA, FrameLayout frameSixteen,
                                  FrameLayout frameSeventeen, FrameLayout frameEighteen, FrameLayout frameNineteen, FrameLayout frameTwenty,
                                  LinearLayout entryLayoutB, ImageButton actionButtonA, View viewOne,
                                  View viewTwo, FrameLayout frameTwentyOne, FrameLayout frameTwentyTwo,
                                  FrameLayout frameTwentyThree, FrameLayout frameTwentyFour, FrameLayout frameTwentyFive,
                                  LinearLayout menuLayout) {
        // The superclass is constructed first. Each assignment below then runs once, and because
        // the fields are final they can never point at another view.
        super(bindingComponent, view, localFieldCount);
        this.actionButtonA = backButton;
        this.titleText = titleText;
        this.tabFrameA = frameOne;
        this.tabFrameB = frameTwo;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.tabFrameC = frameThree;
        this.tabFrameD = frameFour;
        this.tabFrameE = frameFive;
        this.animText = infoText;
        this.summaryText = summaryText;
        this.tabFrameF = frameSix;
        this.tabFrameG = frameSeven;
        this.tabFrameH = frameEight;
        this.tabFrameI = frameNine;
        this.tabFrameJ = frameTen;
        this.tabFrameK = frameEleven;
        this.segmentLayout = listLayout;
        this.tabFrameL = frameTwelve;
        this.tabFrameM = frameThirteen;
        this.tabFrameN = frameFourteen;
        this.badgeText = badgeText;
        this.actionButtonB = menuButton;
        this.dividerView = dividerView;
        this.statusText = statusText;
        this.counterFrame = frameFifteen;
        this.labelTextA = valueTextA;
        this.labelTextB = valueTextB;
        this.labelTextC = valueTextC;
        this.labelTextD = valueTextD;
        this.labelTextE = valueTextE;
        this.labelTextF = valueTextF;
        this.labelTextG = valueTextG;
        this.labelTextH = valueTextH;
        this.labelTextI = valueTextI;
        this.labelTextJ = valueTextJ;
        this.bannerLayout = overlayLayout;
        this.sectionLayoutF = bannerLayoutA;
        this.sectionLayoutG = bannerLayoutB;
        this.sectionLayoutH = bannerLayoutC;
        this.sectionLayoutI = bannerLayoutD;
        this.sectionLayoutJ = bannerLayoutE;
        this.sectionLayoutK = bannerLayoutF;
        this.sectionLayoutL = bannerLayoutG;
        this.sectionLayoutM = bannerLayoutH;
        this.sectionLayoutN = bannerLayoutI;
        this.sectionLayoutO = bannerLayoutJ;
        this.sectionLayoutP = bannerLayoutK;
        this.overlayFrame = overlayPanelA;
        this.overlayTitleText = titleTextC;
        this.overlayButtonA = choiceSelectA;
        this.overlayMessageText = messageTextA;
        this.overlayButtonB = choiceSelectB;
        this.overlayStatusText = messageTextB;
        this.overlayButtonC = choiceSelectC;
        this.titleTextA = statusTextA;
        this.overlayButtonD = choiceSelectD;
        this.titleTextB = statusTextB;
        this.overlayButtonE = choiceSelectE;
        this.screenLayout = entryLayoutA;
        this.blinkFrameA = frameSixteen;
        this.blinkFrameB = frameSeventeen;
        this.blinkFrameC = frameEighteen;
        this.blinkFrameD = frameNineteen;
        this.blinkFrameE = frameTwenty;
        this.contentLayout = entryLayoutB;
        this.actionButtonC = actionButtonA;
        this.dividerViewA = viewOne;
        this.dividerViewB = viewTwo;
        this.blinkFrameF = frameTwentyOne;
        this.blinkFrameG = frameTwentyTwo;
        this.blinkFrameH = frameTwentyThree;
        this.blinkFrameI = frameTwentyFour;
        this.blinkFrameJ = frameTwentyFive;
        this.segmentBar = menuLayout;
    }

    /**
     * Uses whatever DataBindingUtil currently holds as its default component, then goes through
     * the deprecated overload below.
     */
    public static DetailScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static DetailScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind ties the existing view to the detail_screen layout id; the cast
        // throws ClassCastException if a binding of another type comes back.
        return (DetailScreenBinding)bind(bindingComponent, view, R.layout.detail_screen);
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the path with no parent and no attach, through the deprecated two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent pass through unchanged to the four-argument overload, with the
        // default component added.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // This call and the null-parent one below are where every inflate overload ends, each
        // naming R.layout.detail_screen.
        return (DetailScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.detail_screen, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns the inflated tree detached, leaving the
        // caller to add it to a hierarchy.
        return (DetailScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.detail_screen, (ViewGroup)null, false, bindingComponent);
    }
}
