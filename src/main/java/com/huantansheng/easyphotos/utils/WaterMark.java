/*
 * Draws a stack of text lines, each optionally preceded by an icon, onto the bottom-left of a
 * bitmap, and offers a pixel-copy helper and a JPEG file writer. addWaterMark draws on the input
 * when it is mutable, otherwise on a copy from copy(), which moves the pixels through a
 * memory-mapped temporary file in the cache directory and recycles the source. Lines are laid out
 * bottom-up: the last list entry sits lowest and each earlier entry goes above it.
 */
package com.huantansheng.easyphotos.utils;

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
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.UUID;

/**
 * 水印添加
 */
public class WaterMark {

    /**
     * 文字+Logo—水印
     * @param context
     * @param bmp
     * @param strs 字符串水印
     * @param strLogos 字符串前辍Logo
     * @return
     */
    public static Bitmap addWaterMark(Context context,Bitmap bmp,List<String> strs, List<Integer> strLogos, boolean isDel){
    	if(bmp==null){
    		return null;
    	}
    	Bitmap newB = bmp;
    	try {
	        
	        int w = bmp.getWidth();
	        int h = bmp.getHeight();
	        int PADDING;
	        // Padding comes from the shorter side: 600x900 gives 600/30 = 20, while 900x600 gives
	        // 600/25 = 24.
	        if (h > w) {
	            PADDING = w/30;
	        } else {
	            PADDING = h/25;
	        }
	        if(bmp.isMutable()){
	        	newB = bmp;
	        }else{
	        	// After a successful copy the caller's bitmap has been recycled and must not be
	        	// drawn again.
	        	newB = copy(bmp, context);
	        }
	        Canvas cv = new Canvas(newB);
	        
	        TextPaint paintTxt = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
	        int txtHeight = PADDING;
	        // Text size is 1.4 times the padding.
	        paintTxt.setTextSize(txtHeight * 1.4f);
	        paintTxt.setTypeface(Typeface.DEFAULT);
	        paintTxt.setColor(Color.WHITE);
	        Rect boundsTxt = new Rect();
	        //计算文字高度
	        paintTxt.getTextBounds("", 0, 0, boundsTxt);
	        int txtHeightFix = boundsTxt.height();
	        
	        StaticLayout sl;
	        // The wrap width leaves room for the left padding, the icon and its gap, and the right
	        // padding.
	        int DETAIL_WIDTH = w - PADDING * 3 - txtHeightFix;
	        
	        int startH = PADDING;
	        // Walks backwards so the last string lands at the bottom; strLogos needs at least as
	        // many entries as strs, or the catch below returns a partly drawn bitmap.
	        for (int i = strs.size()-1; i >=0; i--) {
	        	String text = strs.get(i);
	            int strLogoId = strLogos.get(i);
	            // save and restore undo each line's translate before the next line is placed.
	            cv.save();
	            sl = new StaticLayout(text, paintTxt, DETAIL_WIDTH, Layout.Alignment.ALIGN_NORMAL, 1F, 0.0F, true);

	            if (isDel)
	            {
	            	Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), strLogoId);
	            	int bh = bitmap.getHeight();
	            	int bw = bitmap.getWidth();
	            	int H = txtHeightFix;
	            	// Scales the icon's height/width ratio to txtHeightFix, with factor 1000
	            	// keeping three decimals in integer math: bh 50, bw 100, txtHeightFix 20 gives
	            	// 500, 10000, then 10. The box is centred on the middle of the text block.
	            	int W = bh * 1000 / bw * txtHeightFix / 1000;  
	            	RectF tectF = new RectF((float) PADDING,
	            			h - startH - sl.getHeight() / 2 -W/2, (float) (PADDING + H),
	            			h - startH - sl.getHeight() / 2 + W/2);
	            	cv.drawBitmap(bitmap, null, tectF, null);
	            }
	            float left = PADDING;
	            if (isDel)
	            {
	            	left += PADDING + txtHeightFix;
	            }
	            // Moves the origin to the top of this block: startH above the bottom edge, raised
	            // by the layout height.
	            cv.translate(left, h - sl.getHeight() - startH);
	            sl.draw(cv);
	            
	            // The next block starts above this one, separated by one padding.
	            startH +=sl.getHeight()+PADDING;
	            
	            cv.restore();
	        }
	        
	        cv.save();
	        cv.restore();
	        return newB;
    	} catch (Exception e) {
			e.printStackTrace();
			return newB;
		}
       
    }


    /**
     * 复件图片
     * @param bm
     * @param context
     * @return
     */
    public static Bitmap copy(Bitmap bm,Context context ){
    	try {
	    	// A random UUID name keeps concurrent copies from sharing a temporary file.
	    	File fl = new File(context.getCacheDir(), "temp/"+UUID.randomUUID().toString()+".jpg");
			if(fl.exists()){	//删除临时文件
				fl.delete();
			}
	    	fl.getParentFile().mkdirs();
	    	RandomAccessFile raf = new RandomAccessFile(fl, "rw");	//随机读取文件
			int w = bm.getWidth();  
			int h = bm.getHeight();
 		    FileChannel ch = raf.getChannel();  
 		    // The mapping holds 4 bytes per pixel, the size of the ARGB_8888 bitmap created below.
 		    MappedByteBuffer map = ch.map(FileChannel.MapMode.READ_WRITE, 0,  
 		            w * h * 4);  
 		    bm.copyPixelsToBuffer(map);  
 		    bm.recycle();  
 		    // 创建一个新的和SRC长度宽度一样的位图  
 		    Bitmap newBm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);  
 		    ((Buffer) map).position(0);  
 		    newBm.copyPixelsFromBuffer(map);  
 		    ch.close(); 
 		    raf.close();
 		    fl.delete();
 		    return newBm;
    	} catch (Exception e) {
			e.printStackTrace();
		}
	    return bm;
    }
    
    public static void saveBitmapFile(Bitmap bitmap, String path){
		File file=new File(path);
		try {
			// An existing file is replaced; I/O failures are printed rather than thrown.
			if(file.exists()){	//删除
				file.delete();
			}
			@SuppressWarnings("resource")
			BufferedOutputStream bos=new BufferedOutputStream(new FileOutputStream(file));
			// JPEG at quality 100, so the image carries no alpha channel.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
