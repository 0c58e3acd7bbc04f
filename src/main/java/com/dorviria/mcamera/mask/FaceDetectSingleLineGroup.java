/*
 * Wraps a list of filters into one filter. The constructor chains each member to the next,
 * incoming textures go to the first member, and targets added to the group are attached to the
 * last member so its output leaves the group. Detection info is broadcast to every member that
 * accepts it, and destroy tears down the members before the group itself.
 */
package com.dorviria.mcamera.mask;

import com.dorviria.mcamera.cv.FaceDetectInterface;
import com.dorviria.mcamera.cv.MMCVInfo;
import com.mm.beauty.listener.TextureTarget;
import com.mm.beauty.source.TextureSource;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * A group of filters joined in one line: the group's input goes to the first filter, each filter
 * feeds the next, and the last one feeds the group's targets. Detection info goes to every member
 * that takes it.
 */
public class FaceDetectSingleLineGroup extends BasicFilter implements FaceDetectInterface {

    /**
     * Non-null members in the order they were given.
     */
    protected final List<BasicFilter> filters = new ArrayList<>();

    public FaceDetectSingleLineGroup(List<? extends BasicFilter> filters) {
        // A null list or null entries give a shorter or empty group; for example [a, null, b]
        // becomes [a, b] with a linked to b.
        if (filters != null) {
            for (BasicFilter filter : filters) {
                if (filter != null) {
                    this.filters.add(filter);
                }
            }
        }
        // Links member i to member i+1, so n members get n-1 links; a single member or an empty
        // group gets none.
        for (int i = 0; i + 1 < this.filters.size(); i++) {
            this.filters.get(i).addTarget(this.filters.get(i + 1));
        }
    }

    private BasicFilter last() {
        return filters.isEmpty() ? null : filters.get(filters.size() - 1);
    }

    @Override
    public void addTarget(TextureTarget target) {
        // The target is also kept on the group itself, which an empty group needs because it
        // forwards textures through its own targets.
        super.addTarget(target);
        BasicFilter last = last();
        if (last != null) {
            last.addTarget(target);
        }
    }

    @Override
    public void removeTarget(TextureTarget target) {
        super.removeTarget(target);
        BasicFilter last = last();
        if (last != null) {
            last.removeTarget(target);
        }
    }

    /**
     * Hands the texture to the first member; an empty group passes it straight to its targets.
     */
    @Override
    public void newTextureReady(int texture, TextureSource source, boolean newData) {
        // With no members the group passes textures through unchanged.
        if (filters.isEmpty()) {
            super.newTextureReady(texture, source, newData);
        } else {
            // The group records the input texture and its size even though the first member does
            // the work, so the group's own size follows the input.
            texture_in = texture;
            if (source != null) {
                setWidth(source.getWidth());
                setHeight(source.getHeight());
            }
            filters.get(0).newTextureReady(texture, source, newData);
        }
    }

    @Override
    public void setMMCVInfo(MMCVInfo mmcvInfo) {
        for (BasicFilter filter : filters) {
            // Members that do not take detection info are skipped.
            if (filter instanceof FaceDetectInterface) {
                ((FaceDetectInterface) filter).setMMCVInfo(mmcvInfo);
            }
        }
    }

    @Override
    public void destroy() {
        // Members are destroyed first, then the group's own resources.
        for (BasicFilter filter : filters) {
            filter.destroy();
        }
        super.destroy();
    }
}
