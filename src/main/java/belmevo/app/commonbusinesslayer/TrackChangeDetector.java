/*
 * Decides whether a tracking record's inspection status has really moved on between two snapshots,
 * by checking matching rank and service type, data being present, time order, and the cross-border
 * and reverse flags. hasItems tests an event list for content.
 */
package belmevo.app.commonbusinesslayer;

import java.util.Date;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResult;

/**
 * Status change detect
 */
public class TrackChangeDetector {


    /**
     * A null list and an empty list both count as having no items.
     */
    public static boolean hasItems(List<TrackResult.TrackEvent> events) {
        return !(events == null || events.size() == 0);
    }

    /**
     * 状态更新规则
     */
    public static boolean isStatusChanged(Integer prevInspectionStatus, Date prevInspectDate, int prevRank, int prevServiceType, boolean prevIsCrossBorder, boolean prevIsReverse, Integer nextInspectionStatus, Date nextInspectDate, int nextRank, int nextServiceType, boolean nextIsCrossBorder, boolean nextIsReverse) {
        // Snapshots with a different rank or service type are never compared, so this method
        // returns false for them.
        if (prevRank != nextRank || prevServiceType != nextServiceType) {
            return false;
        }
        // An inspection status of 0 is treated the same as a missing one.
        if (null == prevInspectDate || null == nextInspectDate || null == prevInspectionStatus || 0 == prevInspectionStatus || null == nextInspectionStatus || 0 == nextInspectionStatus) {
            return false;
        }
        //如果状态相同，直接判断未变化
        if (prevInspectionStatus.equals(nextInspectionStatus)) {
            return false;
        }
        //检查时间，根据时间顺序判断不存在乱序的情况，否则判断未变化
        if (nextInspectDate.getTime() <= prevInspectDate.getTime()) {
            return false;
        }

        //跨境或逆向标记从有变为无时，判断未变化
        if (prevIsCrossBorder && !nextIsCrossBorder) {
            return false;
        } else if (prevIsReverse && !nextIsReverse) {
            return false;
        } else {
            // Reached only when every guard has passed. Example: previous status 10 at time 1000,
            // next status 20 at time 2000, same rank and service type, flags unchanged, gives
            // true; with the next time at 1000 it gives false.
            return true;
        }
    }

}
