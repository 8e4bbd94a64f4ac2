/*
 * Background job behind ThumbnailCache.loadThumbnail: while loading is paused it first blocks on
 * the cache's lock until resume wakes it.
 */
package com.calvelin.doubledate.task;

class LoadThumbnailTask implements Runnable {

    final ThumbnailCache owner;
    final String path;
    final Integer position;
    final ThumbnailCallback callback;

    LoadThumbnailTask(ThumbnailCache owner, String path, Integer position, ThumbnailCallback callback) {
        this.owner = owner;
        this.path = path;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void run() {
        if(!owner.active){
            synchronized(owner.lock){
                try {
                    owner.lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The two checks below are independent: loading proceeds when the cache allows it, or when
        // the position lies in the inclusive visible range, e.g. position 5 with range 3..8.
        if(owner.active && owner.allowed){
            owner.fetchThumbnail(path, position, callback);
        }
        if(owner.active &&position<=owner.rangeEnd && position>=owner.rangeStart){
            owner.fetchThumbnail(path, position, callback);
        }
    }
}
