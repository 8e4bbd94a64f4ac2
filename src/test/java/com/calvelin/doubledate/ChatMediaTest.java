/*
 * Checks three received media types and a recorded video in one chat. Files are written to a temp
 * directory: a 400 by 300 JPEG, a UTF-8 text file and an eight-byte clip. The other user sends
 * them through Chats.send, and each bubble is then tapped in turn. The picture must open at full
 * width, the file must end up in an ACTION_VIEW intent whose file holds the same text, and the
 * video must play from a file with the same bytes. Last, a recording is stopped, its file is
 * filled in, and the sent message's file name is compared with it.
 */
package com.calvelin.doubledate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.RecorderVideoActivity;
import com.calvelin.doubledate.activity.ShowBigImage;
import com.calvelin.doubledate.activity.ShowVideoActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.VideoMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A chat picture, a chat file, a chat video (received, each opened from its bubble); record and send a video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChatMediaTest {

    @Test
    public void receivedPicturesFilesAndVideosOpenAndARecordedVideoIsSent() throws Exception {
        String a = Accounts.register("小明"), b = Accounts.register("小红");
        String aId = Chats.id(a), bId = Chats.id(b);
        File dir = Files.createTempDirectory("media").toFile();
        File picture = new File(dir, "p.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 400-wide bitmap; the full-size view later checks for this width.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File notes = new File(dir, "notes.txt");
        Files.write(notes.toPath(), "周末计划".getBytes(StandardCharsets.UTF_8));
        File clip = new File(dir, "clip.mp4");
        // The played file is later compared with these bytes, so only that they match counts here.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Host host = new Host();
        MainActivity main = Accounts.main(host, a);
        Chats.send(bId, aId, new ImageMessageBody(picture));
        Chats.send(bId, aId, new NormalFileMessageBody(notes));
        Chats.send(bId, aId, new VideoMessageBody(clip, null, 3, clip.length()));
        ChatActivity.start(main, bId);
        ChatActivity chat = Doubles.until(host, ChatActivity.class);
        ListView list = chat.findViewById(R.id.list);
        // Three rows mean all three messages arrived before any bubble is tapped.
        Ui.until(host, () -> list.getCount() == 3);

        // The picture's bubble opens it full size
        row(host, list, EMMessage.Type.IMAGE).findViewById(R.id.iv_sendPicture).performClick();
        ShowBigImage big = Doubles.until(host, ShowBigImage.class);
        ImageView image = big.findViewById(R.id.image);
        Ui.until(host, () -> image.getDrawable() instanceof BitmapDrawable);
        // 400 is the width written above, so the image is shown at the picture's own size, not
        // scaled down.
        assertEquals(400, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        host.back();

        // The file's bubble downloads it and hands it to a viewer
        int before = host.started.size();
        Taps.click(chat, "notes.txt");
        Ui.until(host, () -> host.started.size() > before && Intent.ACTION_VIEW.equals(host.started.get(host.started.size() - 1).getAction()));
        // The intent's data path points at the opened copy; reading it shows that the copy holds
        // the sent text.
        File opened = new File(host.started.get(host.started.size() - 1).getData().getPath());
        assertEquals("周末计划", new String(Files.readAllBytes(opened.toPath()), StandardCharsets.UTF_8));
        Ui.until(host, () -> host.top() == chat);

        // The video's bubble plays it
        row(host, list, EMMessage.Type.VIDEO).findViewById(R.id.iv_sendPicture).performClick();
        ShowVideoActivity player = Doubles.until(host, ShowVideoActivity.class);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.mVideoView));
        // START means the view was told to play.
        Ui.until(host, () -> video.getCurrentVideoState() == ShadowVideoView.START);
        // The played uri's file must match the sent clip byte for byte.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(Paths.get(android.net.Uri.parse(video.getVideoURIString()).getPath())));
        host.back();

        // Record a video and send it
        Chats.mediaStore();
        chat.findViewById(R.id.btn_video).performClick();
        RecorderVideoActivity recorder = Doubles.until(host, RecorderVideoActivity.class);
        Ui.tap(recorder, R.id.recorder_start);
        // Three seconds pass on the looper between start and stop.
        host.run(3000);
        Ui.tap(recorder, R.id.recorder_stop);
        // videoPath is private; reflection reads where the recorder put its file.
        Field field = RecorderVideoActivity.class.getDeclaredField("videoPath");
        field.setAccessible(true);
        File recorded = new File((String) field.get(recorder));
        // The test writes the file so the send has content to upload.
        Files.write(recorded.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 9}); // the camera's part
        Doubles.clickInDialog("确定");
        Ui.until(host, () -> host.top() == chat
                && EMChatManager.getInstance().getConversation(bId).getLastMessage().status == EMMessage.Status.SUCCESS);
        EMMessage sent = Chats.last(bId, aId, aId);
        assertEquals(EMMessage.Type.VIDEO, sent.getType());
        // The sent body names the recorded file, so the recording itself went out.
        assertEquals(recorded.getName(), ((VideoMessageBody) sent.getBody()).getFileName());
    }

    /** The row of the first message of the type, scrolled into view. */
    private static View row(Host host, ListView list, EMMessage.Type type) {
        // A linear scan by adapter position; the first message of the type wins.
        for (int p = 0; p < list.getCount(); p++) {
            if (((EMMessage) list.getItemAtPosition(p)).getType() == type) {
                // setSelection scrolls the row in and the run lets the list lay it out. Children
                // are indexed from the first visible position, so subtracting it turns the adapter
                // position into a child index.
                list.setSelection(p);
                host.run(300);
                return list.getChildAt(p - list.getFirstVisiblePosition());
            }
        }
        // Reached only when no message of the type is in the list.
        throw new AssertionError("no " + type + " message");
    }
}
