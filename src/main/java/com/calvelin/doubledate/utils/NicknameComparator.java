/*
 * Orders RelationUser entries by nickname sort letter for LoginUtils.sortByNickname, using the raw
 * Comparator interface with casts.
 */
package com.calvelin.doubledate.utils;

import com.calvelin.doubledate.beans.relationuser.RelationUser;

import java.util.Comparator;

final class NicknameComparator implements java.util.Comparator {
    /**
     * @see Comparator#compare(Object, Object)
     */
    @Override
    public int compare(Object o1, Object o2) {
        return compareNicknames((RelationUser) o1, (RelationUser) o2);
    }

    public int compareNicknames(RelationUser left, RelationUser right) {
        if ((left != null) && (right != null)) {
            String leftName = LoginUtils.getSortLetter(left.user().nickname);
            String rightName = LoginUtils.getSortLetter(right.user().nickname);
            // Users sharing a letter compare equal, so the stable Collections.sort keeps their
            // earlier order.
            return leftName.compareTo(rightName);
        } else {
            // A null user counts as an empty name and sorts before any user with a non-empty
            // nickname; two nulls compare equal.
            String leftName = left == null ? "" : left.user().nickname;
            String rightName = right == null ? "" : right.user().nickname;
            return leftName.compareTo(rightName);
        }
    }
}
