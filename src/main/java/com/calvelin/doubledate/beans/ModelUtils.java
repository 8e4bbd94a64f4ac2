/*
 * Turns objects parsed from the server into the app's local model classes, caching some of them
 * along the way. handleModel is the entry point: it picks a target class by instanceof.
 * toLocalModel then builds that class and copies each same-named public field, passing every value
 * back through handleModel so nested models and lists are converted too. Lists go to
 * handleFakeList, which converts the elements, or to handleList, which turns them into strings.
 * HomeActivity, Relation, User, PhotoBean and ChatGroup results are written to the shared caches,
 * so converting a parent also caches the children it holds.
 */
package com.calvelin.doubledate.beans;

import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinServer;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoin;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoinServer;
import com.calvelin.doubledate.beans.browse.BrowseUsers;
import com.calvelin.doubledate.beans.browse.BrowseUsersServer;
import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.comment.CommentServer;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.homeactivity.HomeActivityServer;
import com.calvelin.doubledate.beans.hotphoto.HotPhotoBean;
import com.calvelin.doubledate.beans.hotphoto.HotPhotoServer;
import com.calvelin.doubledate.beans.joinlist.JoinList;
import com.calvelin.doubledate.beans.joinlist.JoinListServer;
import com.calvelin.doubledate.beans.match.group.MatchGroup;
import com.calvelin.doubledate.beans.match.group.MatchGroupServer;
import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.beans.match.join.MatchJoinServer;
import com.calvelin.doubledate.beans.newbilityuser.NewbilityUser;
import com.calvelin.doubledate.beans.newbilityuser.NewbilityUserServer;
import com.calvelin.doubledate.beans.officialactivity.JoinedActivity;
import com.calvelin.doubledate.beans.officialactivity.JoinedActivityServer;
import com.calvelin.doubledate.beans.officialactivityjoin.OfficialActivityJoin;
import com.calvelin.doubledate.beans.officialactivityjoin.OfficialActivityJoinServer;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.beans.photo.PhotoServer;
import com.calvelin.doubledate.beans.recommenduser.RecommendUser;
import com.calvelin.doubledate.beans.recommenduser.RecommendUserServer;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.beans.relation.RelationServer;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.beans.relationuser.RelationUserServer;
import com.calvelin.doubledate.beans.usermoment.UserMomentItem;
import com.calvelin.doubledate.beans.usermoment.UserMomentItemWithFakeArray;
import com.calvelin.doubledate.beans.usermoment.UserMoments;
import com.calvelin.doubledate.beans.usermoment.UserMomentsServer;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.CacheUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ModelUtils {

    /**
     * served model to local models
     */
    private static <T> T toLocalModel(Object object, Class<T> cls) {
        if (object == null) {
            return null;
        }
        T model = null;
        // One try wraps the whole copy, so any exception stops the loop at the failing field and
        // the returned model holds only the fields copied before it.
        try {
            model = cls.newInstance();
            // getFields lists public fields only, inherited ones included, so non-public fields
            // are never copied.
            for (Field field : object.getClass().getFields()) {
                if (Modifier.isFinal(field.getModifiers())
                        || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                String fieldName = field.getName();
                Field modelField = null;
                try {
                    // A missing field on cls is not an error; modelField stays null and the value
                    // is skipped.
                    modelField = cls.getField(fieldName);
                } catch (NoSuchFieldException e) {
                }

                Object target = field.get(object);
                // The value is converted even when cls has no matching field, so nested models are
                // still cached as a side effect.
                target = handleModel(target);
                if (modelField != null) {
                    modelField.setAccessible(true);

                    // A String target accepts any non-null value through toString, e.g. an int 66
                    // becomes "66". Other types are assigned as-is, and a type mismatch throws.
                    if (modelField.getType().equals(String.class) && target != null) {
                        modelField.set(model, target.toString());
                    } else {
                        modelField.set(model, target);
                    }
                }
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }

        return model;
    }

    /**
     * Rebuilds a list as strings. Null stays null, an empty list gives an empty list, and null
     * elements are dropped; every other element is stored as its toString, e.g. [1, null, 2]
     * becomes ["1", "2"].
     */
    private static ArrayList<String> handleList(List list) {
        ArrayList<String> result = null;
        if (list == null) {
            return null;
        }

        result = new ArrayList<String>();

        if (list.size() > 0) {
            for (Object o : list) {
                if (o != null) {
                    // The converted result is discarded; the call only runs for its caching side
                    // effect, and the original element, not the converted one, is stringified.
                    handleModel(o);
                    result.add(o.toString());
                }
            }
        }

        return result;
    }

    /**
     * transform model to real model
     */
    public static Object handleModel(Object model) {
        if (model == null) {
            return null;
        }

        if (model instanceof HomeActivityServer) {
            HomeActivity activity = toLocalModel(model, HomeActivity.class);
            CacheUtils.cacheHomeActivity(activity);
            return activity;
        } else if (model instanceof RelationServer) {
            Relation relation = toLocalModel(model, Relation.class);
            CacheUtils.cacheRelation(relation);
            return relation;
        } else if (model instanceof User) {
            User user = (User) model;
            CacheUtils.cacheUser(user);
            return user;
        } else if (model instanceof ChatGroup) {
            ChatGroup group = (ChatGroup) model;
            // The chat group cache is keyed by group.id.
            CacheManager.getInstance().getChatGroupCache().put(group.id, group);
            return group;
        } else if (model instanceof PhotoServer) {
            PhotoBean photo = toLocalModel(model, PhotoBean.class);

            CacheUtils.cachePhoto(photo);
            return photo;
        } else if (model instanceof CommentServer) {
            return toLocalModel(model, Comment.class);
        } else if (model instanceof BrowseUsersServer) {
            return toLocalModel(model, BrowseUsers.class);
        } else if (model instanceof RelationUserServer) {
            return toLocalModel(model, RelationUser.class);
        } else if (model instanceof JoinedActivityServer) {
            return toLocalModel(model, JoinedActivity.class);
        } else if (model instanceof RecommendUserServer) {
            return toLocalModel(model, RecommendUser.class);
        } else if (model instanceof NewbilityUserServer) {
            return toLocalModel(model, NewbilityUser.class);
        } else if (model instanceof UserMomentsServer) {
            return toLocalModel(model, UserMoments.class);
        } else if (model instanceof UserMomentItem) {
            return toLocalModel(model, UserMomentItem.class);
        } else if (model instanceof UserMomentItemWithFakeArray) {
            return toLocalModel(model, UserMomentItem.class);
        } else if (model instanceof ActivityJoinServer) {
            return toLocalModel(model, ActivityJoinBasic.class);
        } else if (model instanceof ActivitySingleJoinServer) {
            return toLocalModel(model, ActivitySingleJoin.class);
        } else if (model instanceof OfficialActivityJoinServer) {
            return toLocalModel(model, OfficialActivityJoin.class);
        } else if (model instanceof JoinListServer) {
            return toLocalModel(model, JoinList.class);
        } else if (model instanceof HotPhotoServer) {
            return toLocalModel(model, HotPhotoBean.class);
        } else if (model instanceof MatchGroupServer) {
            return toLocalModel(model, MatchGroup.class);
        } else if (model instanceof MatchJoinServer) {
            return toLocalModel(model, MatchJoin.class);
        } else if (model instanceof FakeArrayList) {
            FakeArrayList list = (FakeArrayList) model;
            return handleFakeList(list);
        } else if (model instanceof List) {
            return handleList((List) model);
        }

        return model;
    }

    /**
     * Unlike handleList, keeps each element's converted form, so a list of server models becomes a
     * list of local models. Null elements are dropped, and a null list gives null.
     */
    private static ArrayList handleFakeList(FakeArrayList list) {
        ArrayList result = null;
        if (list == null) {
            return null;
        }

        result = new ArrayList();

        if (list.size() > 0) {
            for (Object o : list) {
                if (o != null) {
                    result.add(handleModel(o));
                }
            }
        }

        return result;
    }
}
