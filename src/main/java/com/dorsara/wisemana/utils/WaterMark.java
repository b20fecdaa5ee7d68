/*
 * Draws caption lines, each optionally preceded by an icon, along the bottom-left of a bitmap,
 * stacking them upward from the last caption. An immutable input is first copied into a mutable
 * ARGB_8888 bitmap through a memory-mapped temp file, and the source is recycled. Text size,
 * margins and wrap width all come from the image size. A separate helper writes a bitmap to a path
 * as a JPEG.
 */
package com.dorsara.wisemana.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.UUID;

public class WaterMark {

    public static Bitmap addWaterMark(Context context, Bitmap bmp, List<String> tag,List<Integer> drawable_id, boolean single_line_of_text) {
        // 给图片添加水印
        Bitmap icon = bmp;
        // A null bitmap yields null. Any exception during drawing returns the bitmap as drawn so
        // far.
        if(bmp == null){
            return null;
        }
        try {
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            //计算文字大小
            int inset = height > width ? width/30:height/25;
            // Canvas can only draw into a mutable bitmap, so immutable inputs are copied first.
            if(!bmp.isMutable()){
                icon = copy(bmp, context);
            }
            Canvas canvas = new Canvas(icon);
            TextPaint p = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
            // inset is width/30 for portrait images and height/25 otherwise. For 1080x1920, inset
            // is 36 and the text size is 50.4.
            p.setTextSize(inset*1.4f);
            p.setTypeface(Typeface.DEFAULT);
            p.setColor(Color.WHITE);
            // 获取文字宽高
            Rect text_rect = new Rect();
            p.getTextBounds("", 0, 0, text_rect);
            int bottom = inset;
            // The wrap width leaves one inset on the left, room for the icon column, an inset
            // between icon and text, and one on the right.
            int max_width = width - (inset * 3) - text_rect.height();
            // Captions are laid out from the last to the first, so the last caption sits lowest.
            // drawable_id is read at the same index and needs at least as many entries as tag.
            for (int i = tag.size() - 1; i >=0 ; i--) {
                String text = tag.get(i);
                int drawable = drawable_id.get(i);
                canvas.save();
                StaticLayout staticLayout = new StaticLayout(text, p,max_width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                if(single_line_of_text){
                    Bitmap bmp_icon = BitmapFactory.decodeResource(context.getResources(), drawable);
                    int w = bmp_icon.getWidth();
                    int h = bmp_icon.getHeight();
                    // The icon keeps its aspect ratio at a width equal to the text rect height. An
                    // icon 48 wide and 96 high gives resize 2000, so it is drawn twice as tall as
                    // wide, centred on the text block.
                    int resize = h * 1000 / w;
                    int resize_height = resize * text_rect.height() / 1000;
                    canvas.drawBitmap(bmp_icon, null, new RectF(inset, height-bottom-staticLayout.getHeight()/2-resize_height/2, inset + text_rect.height(), height-bottom-staticLayout.getHeight()/2+resize_height/2), null);
                }
                //绘制文字
                canvas.translate(single_line_of_text ?inset + text_rect.height() + inset:inset, height - staticLayout.getHeight() - bottom);
                staticLayout.draw(canvas);
                // Moves the baseline for the next caption up by this block's height plus one inset
                // of spacing.
                bottom = bottom + staticLayout.getHeight() + inset;
                canvas.restore();
            }
            canvas.save();
            canvas.restore();
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icon;
    }


    /**
     * Copies pixels through a memory-mapped file of width*height*4 bytes, matching four bytes per
     * ARGB_8888 pixel. The new bitmap is mutable, and src is recycled once its pixels are in the
     * buffer.
     */
    public static Bitmap copy(Bitmap src, Context context) {
        try{

            //创建缓存文件
            File cache_compass_path = new File(context.getCacheDir(), "temp/"+UUID.randomUUID().toString()+".jpg");
            if(cache_compass_path.exists()){
                cache_compass_path.delete();
            }
            cache_compass_path.getParentFile().mkdirs();
            //创建文件
            RandomAccessFile randomAccessFile = new RandomAccessFile(cache_compass_path , "rw");

            int width = src.getWidth();
            int height = src.getHeight();

            FileChannel channel = randomAccessFile.getChannel();
            MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, width * height * 4);

            src.copyPixelsToBuffer(map);
            src.recycle();
            Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // The buffer position is moved back to 0 so the copy reads from the first pixel
            // written.
            map.position(0);
            dst.copyPixelsFromBuffer(map);

            //关闭通道释放缓存
            channel.close();
            // The temp file is only a staging buffer and is deleted once the pixels are in dst.
            randomAccessFile.close();
            cache_compass_path.delete();
            return dst;
        }catch (Exception e){
            e.printStackTrace();
        }
        return src;
    }

    /**
     * Replaces any existing file at bitPath with a JPEG at quality 100. IOExceptions are only
     * printed.
     */
    public static void saveBitmapFile(Bitmap bitmap,String bitPath){
        File file=new File(bitPath);//将要保存图片的路径
        try {
            if(file.exists()){
                file.delete();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
