/*
 * Holds one process-wide bitmap cache keyed by URL, with a size limit in bytes that drops the
 * least recently used entries first. getInstance builds the single instance from the first Context
 * it receives. Reads ignore bitmaps that have been recycled, and adds keep any live bitmap already
 * stored under the key. Removing an entry also recycles its bitmap. Recycle listeners are kept in
 * a copy-on-write list, so registering or removing one does not disturb a pass over the list.
 */
package com.evvanor.game.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import cn.dalvotor.commonsdk.util.Logger;

import java.util.concurrent.CopyOnWriteArrayList;

public class MemoryCache {
	private static MemoryCache instance;
	private LruCache<String,Bitmap> mCache;
	private CopyOnWriteArrayList<RecyclerListener> mListener;
	private int mMaxSize;
	private MemoryCache(Context ctx){
		mListener = new CopyOnWriteArrayList<MemoryCache.RecyclerListener>();
		Logger.d("max memory -> "+Runtime.getRuntime().maxMemory()); // JVM能够使用的最大内存
		mMaxSize =8*1024*1024; // 8MB
		// The 8MB base is scaled by screen density: at 480 dpi the factor is 3.0, giving 24MB,
		// while at 120 dpi the factor of 0.75 is clamped to 1.0, giving 8MB.
		mMaxSize = (int) (Math.max(ctx.getResources().getDisplayMetrics().densityDpi / 160.0F, 1.0F) * mMaxSize);
		Logger.d("缓存大小---"+mMaxSize);
		mCache = new LruCache<String, Bitmap>(mMaxSize){
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Reports each entry's size in bytes, so the limit above acts as a byte budget.
				return value.getRowBytes() * value.getHeight();
			}
		};
	}

	public synchronized static MemoryCache getInstance(Context ctx){
		if(instance == null){
			instance = new MemoryCache(ctx);
		}
		return instance;
	}
	
	public Bitmap getBitmapFromCache(String url){
		if(url == null){
			return null;
		}
		synchronized (mCache) {
			Bitmap bitmap = mCache.get(url);
			// A recycled bitmap counts as a miss but stays in the cache until it is evicted or
			// replaced.
			if(bitmap != null && !bitmap.isRecycled()){
				return bitmap;
			}else{
				return null;
			}
		}
	}
	
	public void addBitmaoToCache(String url , Bitmap bm){
		// A key whose bitmap was recycled reads as absent here, so it gets overwritten.
		if(bm != null && getBitmapFromCache(url)==null){
			synchronized (mCache) {
				mCache.put(url, bm);
			}
			Logger.d("bitmap cache size -> "+mCache.size());
		}
	}
	/**
	 * 添加回收监听器
	 */
	public void registerListener(RecyclerListener l){
		mListener.add(l);
	}
	
	public void deregisterListener(RecyclerListener l){
		mListener.remove(l);
	}
	
	public interface RecyclerListener{
		void notifyStartRecycler();
	}
	
	public void removeBitmapFromCache(String url){
		if(url == null){
			return ;
		}
		Bitmap bitmapFromCache = getBitmapFromCache(url);
		if(bitmapFromCache == null){
			return ;
		}
		synchronized (mCache) {
			mCache.remove(url);
			// The bitmap is recycled after it leaves the cache, so any caller still holding it
			// must not draw it.
			bitmapFromCache.recycle();
		}
	}
}
