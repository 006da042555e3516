/*
 * Binds one tracking-event row, made of an icon, a title and a subtitle, to a track event view
 * model set through setItem. Four observable fields of the item (event time, icon color,
 * description and location) are registered under local ids 0 to 3, and onFieldChange turns a
 * change in any of them into a dirty bit. executeBindings takes a snapshot of the bits, re-reads
 * only the values whose masks match, and applies each result to the views. It calls static helpers
 * on the event and message view models for the icon, the text style and the bottom margin. The
 * title shows the description, or the event time when the description is empty.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.R;

/**
 * Binds one tracking event row. Dirty bits are 0x1 eventTime, 0x2 iconColor, 0x4 eventDescription,
 * 0x8 eventLocation, 0x10 item and 0x20 full rebind. Bits 0x40 to 0x800 are set only on the local
 * copy inside executeBindings() to record branch choices.
 */
public class TrackResultEventBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    // variables
    @Nullable
    private belmevo.app.ui.track.trackresult.detail.TrackEventViewModel item;
    /**
     * Starting at -1 keeps hasPendingBindings true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TrackResultEventBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gives the base class four observed-field slots, one per local id used with
        // updateRegistration below.
        super(bindingComponent, root, 4);
        // Slots 0 to 3 hold the container, icon, title and subtitle, and the casts below depend on
        // this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask tested in executeBindings except the branch bit 0x200,
                // so a full rebind refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted. Other ids return false and leave the item unchanged.
        boolean variableSet = true;
            // binding id of the item variable
            if (1 == variableId) {
                setItem((belmevo.app.ui.track.trackresult.detail.TrackEventViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable belmevo.app.ui.track.trackresult.detail.TrackEventViewModel item) {
        this.item = item;
        synchronized(this) {
            // 0x10 lies in every item-dependent mask, so a new item makes the next pass re-read
            // its icon color, description, flags and location and re-register their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 (event time) maps to bit 0x1, id 1 (icon color) to 0x2, id 2 (description) to
        // 0x4 and id 3 (location) to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTag((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemTextColor((android.databinding.ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeItemTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemSubtitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTag(android.databinding.ObservableField<String> ItemTag, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTextColor(android.databinding.ObservableField<Integer> ItemTextColor, int fieldId) {
        // As in every handler here, only fieldId 0 sets the bit and asks for a rebind. Any other
        // property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(android.databinding.ObservableField<String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits ORed in further down change only this local copy and never mDirtyFlags, so
            // branch choices never leak into the next pass.
            mDirtyFlags = 0;
        }
        boolean itemIsFirstEvent = false;
        java.lang.String itemTitleGet = null;
        float subtitleConstLessEventViewRightDimen0Subtitle = 0f;
        android.databinding.ObservableField<String> itemEventTime = null;
        java.lang.String itemEventTimeGet = null;
        int itemIconColorGetBlack = 0;
        android.databinding.ObservableField<String> itemEventDescription = null;
        android.databinding.ObservableField<Integer> itemIconColor = null;
        java.lang.String itemIsFirstEventBooleanBoldNormal = null;
        boolean itemEventDescriptionEmpty = false;
        belmevo.app.ui.track.trackresult.detail.TrackEventViewModel item = this.item;
        boolean itemIsHighlighted = false;
        java.lang.String itemEventDescriptionGet = null;
        java.lang.String itemEventLocationGet = null;
        android.databinding.ObservableField<String> itemEventLocation = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x32 is icon color, item and full combined. For example, a new icon color alone
            // gives 0x2, which matches this mask and the color block at the end but none of 0x35,
            // 0x30 or 0x38, so the title text, style, margin and subtitle text stay as they are.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.iconColor
                        itemIconColor = item.iconColor;
                    }
                    // Observes the icon color under local id 1. With a null item, null is
                    // registered and no field is observed in that slot.
                    updateRegistration(1, itemIconColor);


                    // read the value of item.iconColor, 0 when missing
                    itemIconColorGetBlack = android.databinding.DynamicUtil.safeUnbox(itemIconColor != null ? itemIconColor.get() : null);
            }
            // 0x35 includes the event-time bit 0x1 because the title may come from the time. When
            // only the time changes, the description is re-read here to decide whether the time is
            // shown.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (item != null) {
                        // read item.eventDescription
                        itemEventDescription = item.eventDescription;
                    }
                    updateRegistration(2, itemEventDescription);


                    if (itemEventDescription != null) {
                        // read the value of item.eventDescription
                        itemEventDescriptionGet = itemEventDescription.get();
                    }


                    // TextUtils.isEmpty treats both null and "" as empty, so a missing item or
                    // description leads to the time fallback.
                    itemEventDescriptionEmpty = android.text.TextUtils.isEmpty(itemEventDescriptionGet);
                // This test repeats the enclosing one, so it always holds here. It records the
                // choice as 0x200 for an empty description and 0x100 for a non-empty one.
                if ((dirtyFlags & 0x35L) != 0) {
                    if (itemEventDescriptionEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // isFirstEvent and isHighlighted are read as plain booleans, not observed, so they are
            // re-read only when the item is replaced or on a full rebind. A later change to them
            // on the same item does not reach the views.
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null item both stay false, which gives the "normal" style and the
                    // margin_8 dimension.
                    if (item != null) {
                        // read item.isFirstEvent
                        itemIsFirstEvent = item.isFirstEvent;
                        // read item.isHighlighted
                        itemIsHighlighted = item.isHighlighted;
                    }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (itemIsFirstEvent) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (itemIsHighlighted) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read item.isFirstEvent ? "bold" : "normal"
                    itemIsFirstEventBooleanBoldNormal = (itemIsFirstEvent) ? ("bold") : ("normal");


                    // read item.isHighlighted ? @dimen/margin_0 : @dimen/margin_8
                    subtitleConstLessEventViewRightDimen0Subtitle = (itemIsHighlighted) ? (this.subtitle.getResources().getDimension(R.dimen.margin_0)) : (this.subtitle.getResources().getDimension(R.dimen.margin_8));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.eventLocation
                        itemEventLocation = item.eventLocation;
                    }
                    // The location field is observed under local id 3, so its changes set 0x8.
                    updateRegistration(3, itemEventLocation);


                    if (itemEventLocation != null) {
                        // read the value of item.eventLocation
                        itemEventLocationGet = itemEventLocation.get();
                    }
            }
        }
        // 0x200 is set above only when the description is empty, so the event time is read and
        // registered only in that case. With a non-empty description the time is not read in this
        // pass.
        if ((dirtyFlags & 0x200L) != 0) {

                if (item != null) {
                    // read item.eventTime
                    itemEventTime = item.eventTime;
                }
                updateRegistration(0, itemEventTime);


                if (itemEventTime != null) {
                    // read the value of item.eventTime
                    itemEventTimeGet = itemEventTime.get();
                }
        }

        // For example, a description of "" and a time of "08:15" give itemEventDescriptionEmpty
        // true, bit 0x200 and a title of "08:15". A description of "Delivered" gives bit 0x100,
        // the time is never read, and the title is "Delivered".
        if ((dirtyFlags & 0x35L) != 0) {

                // an empty event description falls back to the event time
                itemTitleGet = (itemEventDescriptionEmpty) ? (itemEventTimeGet) : (itemEventDescriptionGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The icon and text style are refreshed only on a new item or a full rebind.
            // setEventIcon receives the whole item, which may be null.
            belmevo.app.ui.track.trackresult.detail.TrackEventViewModel.setEventIcon(this.icon, item);
            belmevo.app.ui.user.msg.main.viewmodel.MessageItemViewModel.setTextStyle(this.title, itemIsFirstEventBooleanBoldNormal);
            // The subtitle's bottom margin is the margin_0 dimension when the item is highlighted
            // and margin_8 otherwise, returned in pixels by getDimension.
            belmevo.app.ui.track.trackresult.detail.TrackEventViewModel.setBottomMargin(this.subtitle, subtitleConstLessEventViewRightDimen0Subtitle);
            belmevo.app.ui.user.msg.main.viewmodel.MessageItemViewModel.setTextStyle(this.subtitle, itemIsFirstEventBooleanBoldNormal);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The icon color field colors both text views rather than the icon. With no item or
            // value, the color is 0.
            this.title.setTextColor(itemIconColorGetBlack);
            this.subtitle.setTextColor(itemIconColorGetBlack);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A missing location leaves the subtitle with null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemEventLocationGet);
        }
    }
    @NonNull
    public static TrackResultEventBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag string.
        if (!"layout/track_result_item_event_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackResultEventBinding(bindingComponent, view);
    }

}
