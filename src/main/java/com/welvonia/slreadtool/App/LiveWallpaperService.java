package com.welvonia.slreadtool.App;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

/**
 * The live wallpaper that DoubleUtils sets: it draws the saved picture, scaled to the screen.
 */
public class LiveWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    draw(getSurfaceHolder());
                }
            }

            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                draw(holder);
            }
        };
    }

    private void draw(SurfaceHolder holder) {
        String path = DoubleUtils.getSaveBitmap(this);
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        if (bitmap == null) {
            canvas.drawColor(Color.BLACK);
        } else {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        }
        holder.unlockCanvasAndPost(canvas);
    }
}
