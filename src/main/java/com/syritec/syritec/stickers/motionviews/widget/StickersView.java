package com.syritec.syritec.stickers.motionviews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.syritec.syritec.stickers.motionviews.widget.entity.MotionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Canvas of stickers laid over the edited photo. A touch selects the topmost sticker under the
 * finger; one finger drags it, two fingers scale and rotate it. Dropping a dragged sticker on the
 * garbage area deletes it. Stickers are drawn only inside the clip rect, the area the photo
 * covers.
 */
public class StickersView extends View {

    private final List<MotionEntity> entities = new ArrayList<>();
    private final Paint drawingPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final int touchSlop;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;

    @Nullable
    private MotionEntity selectedEntity;
    @Nullable
    private RectF clipRect;
    @Nullable
    private Rect garbageAreaRect;
    @Nullable
    private StickersViewCallback stickersViewCallback;

    private float downX, downY;
    private float lastX, lastY;
    private float lastAngle;
    private boolean isDragging;
    /**
     * A single finger drags only a sticker it went down on.
     */
    private boolean isTouchOnEntity;
    private boolean isHoveringGarbageArea;

    public StickersView(Context context) {
        this(context, null);
    }

    public StickersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new TapsListener());
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public List<MotionEntity> getEntities() {
        return entities;
    }

    public void setStickersViewCallback(StickersViewCallback stickersViewCallback) {
        this.stickersViewCallback = stickersViewCallback;
    }

    /**
     * The area, in this view's coordinates, where dropping a sticker deletes it.
     */
    public void setGarbageAreaRect(Rect garbageAreaRect) {
        this.garbageAreaRect = garbageAreaRect;
    }

    /**
     * The area, in this view's coordinates, that stickers are drawn in.
     */
    public void setClipRect(RectF clipRect) {
        this.clipRect = clipRect;
        invalidate();
    }

    /**
     * Adds the entity centred on the given rect, at the given scale, and selects it. A centre
     * outside the clip rect is moved to the clip rect's centre, so the new sticker is visible.
     */
    public void addEntityToPosition(MotionEntity entity, RectF rect, float scale) {
        entity.getLayer().setScale(scale);
        PointF center = new PointF(rect.centerX(), rect.centerY());
        if (clipRect != null && !clipRect.contains(center.x, center.y)) {
            center.set(clipRect.centerX(), clipRect.centerY());
        }
        entity.moveCenterTo(center);
        entities.add(entity);
        selectEntity(entity);
    }

    public void unselectEntity() {
        if (selectedEntity != null) {
            selectedEntity.setIsSelected(false);
            selectedEntity = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (clipRect != null) {
            canvas.clipRect(clipRect);
        }
        for (MotionEntity entity : entities) {
            entity.draw(canvas, drawingPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                lastY = downY;
                // The sticker under the finger is selected at once, so it can be dragged right
                // away.
                MotionEntity touchedEntity = findEntityAtPoint(downX, downY);
                isTouchOnEntity = touchedEntity != null;
                if (touchedEntity != null) {
                    selectEntity(touchedEntity);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastAngle = getAngle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedEntity != null) {
                    if (event.getPointerCount() > 1) {
                        float angle = getAngle(event);
                        selectedEntity.getLayer().postRotate(angle - lastAngle);
                        lastAngle = angle;
                        invalidate();
                    } else if (isTouchOnEntity) {
                        onDrag(event);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen carries on the drag from where it is.
                int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remainingIndex);
                lastY = event.getY(remainingIndex);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onDragEnd();
                break;
        }
        return true;
    }

    private void onDrag(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (!isDragging && Math.hypot(x - downX, y - downY) > touchSlop) {
            isDragging = true;
            if (stickersViewCallback != null) {
                stickersViewCallback.onEntityDraggingStart(selectedEntity);
            }
        }
        selectedEntity.moveBy(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        if (isDragging) {
            boolean isOverGarbage = garbageAreaRect != null && garbageAreaRect.contains((int) x, (int) y);
            if (isOverGarbage != isHoveringGarbageArea) {
                isHoveringGarbageArea = isOverGarbage;
                if (stickersViewCallback != null) {
                    if (isOverGarbage) {
                        stickersViewCallback.onStartHoveringGarbageArea();
                    } else {
                        stickersViewCallback.onStopHoveringGarbageArea();
                    }
                }
            }
        }
        invalidate();
    }

    private void onDragEnd() {
        if (!isDragging) {
            return;
        }
        MotionEntity draggedEntity = selectedEntity;
        isDragging = false;
        if (isHoveringGarbageArea) {
            isHoveringGarbageArea = false;
            entities.remove(draggedEntity);
            selectedEntity = null;
            if (stickersViewCallback != null) {
                stickersViewCallback.onEntityDeleted(draggedEntity);
            }
        }
        if (stickersViewCallback != null) {
            stickersViewCallback.onEntityDraggingStop(draggedEntity);
        }
        invalidate();
    }

    private void selectEntity(MotionEntity entity) {
        if (selectedEntity != null) {
            selectedEntity.setIsSelected(false);
        }
        selectedEntity = entity;
        entity.setIsSelected(true);
        // The selected sticker goes on top of the others.
        entities.remove(entity);
        entities.add(entity);
        if (stickersViewCallback != null) {
            stickersViewCallback.onEntitySelected(entity);
        }
        invalidate();
    }

    /**
     * The topmost entity under the point, or null.
     */
    @Nullable
    private MotionEntity findEntityAtPoint(float x, float y) {
        PointF point = new PointF(x, y);
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).pointInLayerRect(point)) {
                return entities.get(i);
            }
        }
        return null;
    }

    /**
     * Direction of the line through the first two fingers, in degrees.
     */
    private static float getAngle(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0;
        }
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    private class TapsListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap beside every sticker clears the selection.
            if (findEntityAtPoint(e.getX(), e.getY()) == null) {
                unselectEntity();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            MotionEntity entity = findEntityAtPoint(e.getX(), e.getY());
            if (entity != null && stickersViewCallback != null) {
                stickersViewCallback.onEntityDoubleTap(entity);
            }
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (selectedEntity != null) {
                // Layer.postScale adds to the scale, so the factor is turned into that
                // difference: at scale 0.5 a factor of 1.1 adds 0.05.
                float scale = selectedEntity.getLayer().getScale();
                selectedEntity.getLayer().postScale(scale * (detector.getScaleFactor() - 1));
                invalidate();
            }
            return true;
        }
    }

    /**
     * Tells the screen what the user does with the stickers.
     */
    public interface StickersViewCallback {

        void onEntitySelected(MotionEntity entity);

        void onEntityDoubleTap(MotionEntity entity);

        void onEntityDeleted(MotionEntity entity);

        void onEntityDraggingStart(MotionEntity entity);

        void onEntityDraggingStop(MotionEntity entity);

        void onStartHoveringGarbageArea();

        void onStopHoveringGarbageArea();
    }
}
