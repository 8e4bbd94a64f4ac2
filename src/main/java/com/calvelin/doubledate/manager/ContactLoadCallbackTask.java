/*
 * Main-thread step that ends a ContactLoader run. Under the loader's lock, it hands contacts and
 * items to the pending listener once, clears the listener and marks loading as finished.
 */
package com.calvelin.doubledate.manager;

class ContactLoadCallbackTask implements Runnable {
    final ContactLoader loader;
    
    ContactLoadCallbackTask(ContactLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        synchronized (loader) {
            if (loader.callback != null) {
                loader.callback.onContactsLoaded(loader.contacts, loader.items);
                loader.callback = null;
            }

            loader.loading.set(false);
        }
    }
}
