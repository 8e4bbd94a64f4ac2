/*
 * String keys and type values for message payloads, grouped as comment, system, partner,
 * recommend, payload-field and activity or interaction entries. Java string equality is
 * case-sensitive, so each value must be copied exactly. feedbackadmin and verifyFace do not follow
 * the lowercase underscore form used by the others.
 */
package com.calvelin.doubledate.constants;

public class MessageConstants {

  /**
   * Comment and reply events for activities and photos. Each reply value is its base value with
   * reply_ put in front.
   */
  public static final String ACTIVITY_COMMENT = "activity_comment";
  public static final String REPLY_ACTIVITY_COMMENT = "reply_activity_comment";
  public static final String PHOTO_COMMENT = "photo_comment";
  public static final String REPLY_PHOTO_COMMENT = "reply_photo_comment";

  /**
   * System notices: the two school verification outcomes and an administrator deleting a photo.
   */
  public static final String MESSAGE_SYSTEM = "message_system";
  public static final String VERIFY_SCHOOL_PASS = "verify_school_pass";
  public static final String VERIFY_SCHOOL_FAIL = "verify_school_fail";
  public static final String ADMIN_DELETE_PHOTO = "admin_delete_photo";

  /**
   * Registration and partner-related events, including the two values whose case and spacing
   * differ from the rest.
   */
  public static final String REGISTER = "register";
  public static final String MESSAGE_PARTNER = "message_partner";
  public static final String INVITE_PARTNER = "invite_partner";
  public static final String FEEDBACK_ADMIN = "feedbackadmin";
  public static final String VERIFY_FACE = "verifyFace";

  public static final String RECOMMEND = "recommend";

  /**
   * From here the names mix payload field keys, such as nickname, uri and user_id, with event
   * names, such as join_activity and delete_activity.
   */
  public static final String CATEGORY = "category";
  public static final String VERSION = "version";
  public static final String NICKNAME = "nickname";
  public static final String PIC_PATH = "pic_path";
  public static final String DETAIL_TITLE = "detail_title";
  public static final String DETAIL_IMG = "detail_img";
  public static final String URI = "uri";
  public static final String USER_ID = "user_id";
  public static final String PARTNER_WAS_UPDATED = "partner_was_updated";
  public static final String AGREE_ACTIVITY_JOIN = "agree_activity_join";
  public static final String ERROR = "error";
  public static final String MESSAGE_ACTIVITY = "message_activity";
  public static final String CREATE_ACTIVITY = "create_activity";
  public static final String JOIN_ACTIVITY = "join_activity";
  public static final String DELETE_ACTIVITY = "delete_activity";
  public static final String ENTRY_OFFICIAL_ACTIVITY = "entry_official_activity";
  public static final String PDESTROY = "pdestroy";
  public static final String DESTROY_JOIN = "destroy_join";

  /**
   * Interaction events. Both likes use a like_ prefix followed by the target, just as the comment
   * values end in _comment.
   */
  public static final String INVITE_ACTIVITY = "invite_activity";
  public static final String MESSAGE_LIKE = "message_like";
  public static final String LIKE_ACTIVITY = "like_activity";
  public static final String LIKE_PHOTO = "like_photo";
  public static final String POKE = "poke";
  public static final String MESSAGE_COMMENT = "message_comment";
  public static final String ADD_IMPRESSION = "add_impression";
  public static final String PARTNER_COMMENT = "partner_comment";
}
