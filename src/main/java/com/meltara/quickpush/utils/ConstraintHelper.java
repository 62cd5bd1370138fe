/*
 * Edits the constraints of one ConstraintLayout through a fluent builder. getBuilder copies the
 * layout's current constraints into modifiedSet. Each builder call changes that set and returns
 * the builder, and apply writes the set back to the layout. beginWithAnim starts a delayed
 * transition first, so the next apply is animated.
 */
package com.meltara.quickpush.utils;

import android.support.annotation.IdRes;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.transition.TransitionManager;

/**
 * Desc: 约束辅助工具
 * 使用：
 * ConstraintLayout contentLayout = (ConstraintLayout) findViewById(R.xx);
 * ConstraintHelper helper = new ConstraintHelper(contentLayout);
 * <p>
 * helper.getBuilder()
 * .clearConstraints(R.xx)
 * .setLeftMargin(R.xx, 200).setRightMargin(R.xx, 200).setTopMargin(R.xx, 120)
 * .connectLeftToRight(...)
 * .connectTopToBottom(...)
 * .connectRightToLeft(...)
 * .setWidth(...)
 * .setHeight(...)
 * .apply();
 *
 * <p>
 * - 如果有动画效果 使用 helper.beginWithAnim() 然后其他操作依旧
 */

public class ConstraintHelper {

    private final ConstraintLayout layout;
    private final ConstraintSet originalSet = new ConstraintSet();
    /**
     * Working set that the builder edits. It is re-copied from the layout on every getBuilder
     * call, so edits that were never applied are lost at that point.
     */
    private final ConstraintSet modifiedSet = new ConstraintSet();
    /**
     * One builder per helper, created lazily and reused. Being an inner class, it edits this
     * helper's modifiedSet.
     */
    private ConstraintBuilder builder;


    public ConstraintHelper(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
        originalSet.clone(constraintLayout);
    }

    public ConstraintBuilder getBuilder() {
        // Locks on the ConstraintBuilder class object, which all helper instances share.
        synchronized (ConstraintBuilder.class) {
            if (builder == null) {
                builder = new ConstraintBuilder();
            }
        }
        // Copies the layout as it is now, including earlier applied changes, so each chain starts
        // from what is on screen.
        modifiedSet.clone(layout);
        return builder;
    }

    public ConstraintBuilder beginWithAnim() {
        // The transition must begin before apply changes the layout. TransitionManager animates
        // the changes made during the next layout pass.
        TransitionManager.beginDelayedTransition(layout);
        return getBuilder();
    }

    public class ConstraintBuilder {
        /**
         * Removes every constraint of each id from the set. The view needs new connections and
         * sizes before apply, or it loses its position.
         */
        public ConstraintBuilder clearConstraints(@IdRes int... ids) {
            for (int id : ids) {
                modifiedSet.clear(id);
            }
            return this;
        }

        /**
         * ConstraintSet margins are in pixels. A margin only affects a side that has a connection.
         */
        public ConstraintBuilder setLeftMargin(@IdRes int id, int margin) {
            modifiedSet.setMargin(id, ConstraintSet.LEFT, margin);
            return this;
        }

        public ConstraintBuilder setRightMargin(@IdRes int id, int margin) {
            modifiedSet.setMargin(id, ConstraintSet.RIGHT, margin);
            return this;
        }

        public ConstraintBuilder setTopMargin(@IdRes int id, int margin) {
            modifiedSet.setMargin(id, ConstraintSet.TOP, margin);
            return this;
        }

        /**
         * Uses LEFT and RIGHT rather than START and END, so these connections do not mirror in
         * right-to-left layouts.
         */
        public ConstraintBuilder connectLeftToLeft(@IdRes int from, @IdRes int to) {
            modifiedSet.connect(from, ConstraintSet.LEFT, to, ConstraintSet.LEFT);
            return this;
        }

        public ConstraintBuilder connectLeftToRight(@IdRes int from, @IdRes int to) {
            modifiedSet.connect(from, ConstraintSet.LEFT, to, ConstraintSet.RIGHT);
            return this;
        }

        public ConstraintBuilder connectTopToTop(@IdRes int from, @IdRes int to) {
            modifiedSet.connect(from, ConstraintSet.TOP, to, ConstraintSet.TOP);
            return this;
        }

        public ConstraintBuilder connectTopToBottom(@IdRes int from, @IdRes int to) {
            modifiedSet.connect(from, ConstraintSet.TOP, to, ConstraintSet.BOTTOM);
            return this;
        }

        public ConstraintBuilder connectRightToLeft(@IdRes int from, @IdRes int to) {
            modifiedSet.connect(from, ConstraintSet.RIGHT, to, ConstraintSet.LEFT);
            return this;
        }

        public ConstraintBuilder connectRightToRight(@IdRes int from, @IdRes int to) {
            modifiedSet.connect(from, ConstraintSet.RIGHT, to, ConstraintSet.RIGHT);
            return this;
        }

        /**
         * Takes pixels or a ConstraintSet size constant such as MATCH_CONSTRAINT or WRAP_CONTENT.
         */
        public ConstraintBuilder setWidth(@IdRes int id, int width) {
            modifiedSet.constrainWidth(id, width);
            return this;
        }

        public ConstraintBuilder setHeight(@IdRes int id, int height) {
            modifiedSet.constrainHeight(id, height);
            return this;
        }

        /**
         * Writes modifiedSet to the layout. It can be called again after further edits without
         * calling getBuilder first.
         */
        public void apply() {
            modifiedSet.applyTo(layout);
        }
    }
}
