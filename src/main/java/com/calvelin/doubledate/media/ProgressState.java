/*
 * Mutable record of the last progress report for one DownloadTaskCallback, replayed when a new
 * delegate attaches.
 */
package com.calvelin.doubledate.media;

class ProgressState {

    final DownloadTaskCallback owner;
    String mediaId;
    int current;
    int total;

    ProgressState(DownloadTaskCallback owner) {
        this.owner = owner;
    }

}
