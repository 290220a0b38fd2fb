package cn.gardario.audioPlatform.audioCoreService.codec;

import static org.junit.Assert.assertEquals;

import cn.gardario.audioPlatform.audioCoreService.codec.factory.CodecFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CodecRoundTripTest {
    @Test
    public void probe() throws Exception {
        Codec c = CodecFactory.getInstance("opus-std", "audio/x-wav", new Object[]{0, "16k"});
        byte[] pcm = new byte[3840];
        byte[] enc = c.genAudio(pcm);
        System.out.println("enc " + enc.length);
        assertEquals(3840, c.decodeAudioData(enc).length);
    }
}
