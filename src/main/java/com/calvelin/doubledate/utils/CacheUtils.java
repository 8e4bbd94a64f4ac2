/*
 * Static helpers for two jobs: passing results to DataCallback listeners, and reading or writing
 * entries in the caches held by the CacheManager singleton. Users, home activities, relations and
 * photos are each keyed by their own id. The contact list is stored whole under the fixed key
 * "contact_list". getDoubleId, isContact and getUserByDoubleId scan that list in order and stop at
 * the first match. Single and batch writes skip a null object or one whose id is null.
 */
package com.calvelin.doubledate.utils;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.cache.CacheStore;
import com.calvelin.doubledate.cache.base.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class CacheUtils {

	/**
	 * An Exception in the first argument is passed through as is. A DataBean becomes an Exception
	 * carrying its msg. No arguments, or any other first argument, gives an Exception with no
	 * message.
	 */
	public static void notifyError(DataCallback callback, Object... args) {
		if (args != null && args.length > 0) {
			if (args[0] instanceof Exception) {
				callback.onFailure((Exception) args[0]);
				return;
			} else if (args[0] instanceof DataBean) {
				callback.onFailure(new Exception(((DataBean) args[0]).msg));
				return;
			}
		}
        callback.onFailure(new Exception());
    }

	/**
	 * A null callback is ignored, so callers may pass null when they do not need the result.
	 */
	public static void notifySuccess(DataCallback callback, Object data) {
		if (callback != null) {
			callback.onSuccess(data);
		}
	}

	/**
	 * Uses the same null guard as notifySuccess and forwards the exception unchanged.
	 */
	public static void notifyException(DataCallback callback, Exception e) {
		if (callback != null) {
			callback.onFailure(e);
		}
    }

    public static User getUser(String userId) {
    	return CacheManager.getInstance().getUserCache().getCached(userId);
    }

    public static HomeActivity getHomeActivity(String activityId) {
    	return CacheManager.getInstance().getHomeActivityCache().getCached(activityId);
    }

    public static Relation getRelation(String relationId) {
    	return CacheManager.getInstance().getRelationCache().getCached(relationId);
    }

    public static PhotoBean getPhoto(String id) {
    	return CacheManager.getInstance().getPhotoCache().getCached(id);
    }

    /**
     * Reads the list stored under the same fixed key that cacheContactList writes.
     */
    public static List<RelationUser> getContactList() {
    	return CacheManager.getInstance().getRelationUserListCache().getCached("contact_list");
    }

    /**
     * Returns the doubleId of the first contact whose userId equals the argument. Returns an empty
     * string when no list is cached or no contact matches.
     */
    public static String getDoubleId(String userId) {
    	List<RelationUser> contacts = getContactList();
    	if (contacts != null) {
    		for (RelationUser user : contacts) {
    			if (user.userId.equals(userId)) {
    				return user.doubleId;
    			}
    		}
    	}
    	return "";
    }

    public static void cacheUser(User user) {
    	if (user != null && user.id != null) {
    		CacheManager.getInstance().getUserCache().putLocal(user.id, user);
    	}
    }

    public static void cacheHomeActivity(HomeActivity activity) {
    	if (activity != null && activity.id != null) {
    		CacheManager.getInstance().getHomeActivityCache().putLocal(activity.id, activity);
    	}
    }

    public static void cacheRelation(Relation relation) {
    	if (relation != null && relation.id != null) {
    		CacheManager.getInstance().getRelationCache().putLocal(relation.id, relation);
    	}
    }

    public static void cachePhoto(PhotoBean photo) {
    	if (photo != null && photo.id != null) {
    		CacheManager.getInstance().getPhotoCache().putLocal(photo.id, photo);
    	}
    }

    /**
     * The list is stored as given, with no null check, under the key that getContactList reads.
     */
    public static void cacheContactList(ArrayList<RelationUser> contactList) {
		CacheManager.getInstance().getRelationUserListCache().putLocal("contact_list", contactList);
    }

    /**
     * A null or empty list does nothing. The cache is looked up once, and entries without an id
     * are skipped one by one rather than stopping the loop.
     */
    public static void cacheUsers(List<User> list) {
    	if (list != null && list.size() > 0) {
    		CacheStore<User> cache = CacheManager.getInstance().getUserCache();
    		for (User user : list) {
    			if (user != null && user.id != null) {
    				cache.putLocal(user.id, user);
    			}
    		}
    	}
    }

    public static void cacheHomeActivities(List<HomeActivity> list) {
    	if (list != null && list.size() > 0) {
    		CacheStore<HomeActivity> cache = CacheManager.getInstance().getHomeActivityCache();
    		for (HomeActivity activity : list) {
    			if (activity != null && activity.id != null) {
    				cache.putLocal(activity.id, activity);
    			}
    		}
    	}
    }

    public static void cacheRelations(List<Relation> list) {
    	if (list != null && list.size() > 0) {
    		CacheStore<Relation> cache = CacheManager.getInstance().getRelationCache();
    		for (Relation relation : list) {
    			if (relation != null && relation.id != null) {
    				cache.putLocal(relation.id, relation);
    			}
    		}
    	}
    }

    public static void cachePhotos(List<PhotoBean> list) {
    	if (list != null && list.size() > 0) {
    		CacheStore<PhotoBean> cache = CacheManager.getInstance().getPhotoCache();
    		for (PhotoBean photo : list) {
    			if (photo != null && photo.id != null) {
    				cache.putLocal(photo.id, photo);
    			}
    		}
    	}
    }

    /**
     * Matches the argument against each contact's userId, so it is true only for an id present in
     * the cached contact list.
     */
    public static boolean isContact(String relationId) {
    	List<RelationUser> contacts = getContactList();
    	if (contacts != null) {
			for (RelationUser user : contacts) {
				if (user.userId.equals(relationId)) {
					return true;
				}
			}
    	}
    	return false;
    }

    /**
     * Matches on doubleId and returns that contact's user(). Returns null when there is no list or
     * no match.
     */
    public static User getUserByDoubleId(String doubleId) {
    	List<RelationUser> contacts = getContactList();
		if (contacts != null) {
			for (RelationUser relation : contacts) {
				if (relation.doubleId.equals(doubleId)) {
					return relation.user();
				}
			}
		}
		return null;
    }

}
