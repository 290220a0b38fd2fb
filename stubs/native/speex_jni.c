/*
 * Stand-in for the native speex-lib that cn.gardario.utils.AudioCodecSpeex loads and that can't be
 * had here, built against Debian's libspeex.
 *
 * SpeexInit takes the channel count (1 or 2) and the rate as PcmSpeexCodeFactory hands it on: its
 * code 2 or 8000 selects narrowband (8 kHz), 1 or 16000 wideband (16 kHz). PCM is 16-bit
 * little-endian, interleaved when stereo (coded as Speex in-band stereo). Compress codes whole
 * frames (a short last frame is padded with silence) and writes each frame behind its length in
 * one byte; Extract reads that framing back.
 */
#include <jni.h>
#include <speex/speex.h>
#include <speex/speex_stereo.h>
#include <speex/speex_callbacks.h>
#include <stdint.h>
#include <stdlib.h>

#define ERROR_INPUT_PARAMS_INVALID (-9999)
#define ERROR_SOURCE_DATA (-9997)
#define ERROR_JNI_INPUT_NULL (-9994)
#define ERROR_JNI_HANDLE_ZERO (-9993)

typedef struct {
    void *enc;
    void *dec;
    SpeexBits ebits;
    SpeexBits dbits;
    SpeexStereoState *stereo;
    int channels;
    int frame;
} codec_t;

static void set_err(JNIEnv *env, jintArray err, jint code) {
    if (err != NULL && (*env)->GetArrayLength(env, err) > 0)
        (*env)->SetIntArrayRegion(env, err, 0, 1, &code);
}

JNIEXPORT jint JNICALL Java_cn_gardario_utils_AudioCodecSpeex_SpeexInit(JNIEnv *env, jobject self, jlongArray handle, jint channels, jint rate) {
    const SpeexMode *mode;
    if (handle == NULL) return ERROR_JNI_INPUT_NULL;
    if (rate == 2 || rate == 8000) mode = speex_lib_get_mode(SPEEX_MODEID_NB);
    else if (rate == 1 || rate == 16000) mode = speex_lib_get_mode(SPEEX_MODEID_WB);
    else return ERROR_INPUT_PARAMS_INVALID;
    if (channels != 1 && channels != 2) return ERROR_INPUT_PARAMS_INVALID;
    codec_t *c = calloc(1, sizeof(codec_t));
    int quality = 8;
    c->channels = channels;
    c->enc = speex_encoder_init(mode);
    c->dec = speex_decoder_init(mode);
    speex_encoder_ctl(c->enc, SPEEX_SET_QUALITY, &quality);
    speex_encoder_ctl(c->enc, SPEEX_GET_FRAME_SIZE, &c->frame);
    speex_bits_init(&c->ebits);
    speex_bits_init(&c->dbits);
    c->stereo = speex_stereo_state_init();
    SpeexCallback cb;
    cb.callback_id = SPEEX_INBAND_STEREO;
    cb.func = speex_std_stereo_request_handler;
    cb.data = c->stereo;
    speex_decoder_ctl(c->dec, SPEEX_SET_HANDLER, &cb);
    jlong h = (jlong) (intptr_t) c;
    (*env)->SetLongArrayRegion(env, handle, 0, 1, &h);
    return 0;
}

JNIEXPORT jbyteArray JNICALL Java_cn_gardario_utils_AudioCodecSpeex_SpeexCompress(JNIEnv *env, jobject self, jlong handle, jbyteArray src, jintArray err) {
    codec_t *c = (codec_t *) (intptr_t) handle;
    if (c == NULL) { set_err(env, err, ERROR_JNI_HANDLE_ZERO); return NULL; }
    if (src == NULL) { set_err(env, err, ERROR_JNI_INPUT_NULL); return NULL; }
    jsize len = (*env)->GetArrayLength(env, src);
    unsigned char *in = malloc(len + 1);
    (*env)->GetByteArrayRegion(env, src, 0, len, (jbyte *) in);
    int per_frame = c->frame * c->channels;
    int total = len / 2;
    int frames = (total + per_frame - 1) / per_frame;
    spx_int16_t *pcm = malloc(sizeof(spx_int16_t) * per_frame);
    unsigned char *out = malloc((size_t) frames * 256 + 1);
    size_t pos = 0;
    for (int f = 0; f < frames; f++) {
        for (int i = 0; i < per_frame; i++) {
            int s = f * per_frame + i;
            pcm[i] = s < total ? (spx_int16_t) (in[2 * s] | (in[2 * s + 1] << 8)) : 0;
        }
        speex_bits_reset(&c->ebits);
        if (c->channels == 2) speex_encode_stereo_int(pcm, c->frame, &c->ebits);
        speex_encode_int(c->enc, pcm, &c->ebits);
        int n = speex_bits_write(&c->ebits, (char *) out + pos + 1, 255);
        out[pos] = (unsigned char) n;
        pos += 1 + n;
    }
    jbyteArray ret = (*env)->NewByteArray(env, (jsize) pos);
    (*env)->SetByteArrayRegion(env, ret, 0, (jsize) pos, (jbyte *) out);
    free(in); free(pcm); free(out);
    set_err(env, err, 0);
    return ret;
}

JNIEXPORT jbyteArray JNICALL Java_cn_gardario_utils_AudioCodecSpeex_SpeexExtract(JNIEnv *env, jobject self, jlong handle, jbyteArray src, jintArray err) {
    codec_t *c = (codec_t *) (intptr_t) handle;
    if (c == NULL) { set_err(env, err, ERROR_JNI_HANDLE_ZERO); return NULL; }
    if (src == NULL) { set_err(env, err, ERROR_JNI_INPUT_NULL); return NULL; }
    jsize len = (*env)->GetArrayLength(env, src);
    unsigned char *in = malloc(len + 1);
    (*env)->GetByteArrayRegion(env, src, 0, len, (jbyte *) in);
    int per_frame = c->frame * c->channels;
    spx_int16_t *pcm = malloc(sizeof(spx_int16_t) * c->frame * 2);
    unsigned char *out = malloc(((size_t) len / 2 + 1) * per_frame * 2);
    size_t pos = 0, outpos = 0;
    jint code = 0;
    while (pos < (size_t) len) {
        int n = in[pos];
        if (n == 0 || pos + 1 + n > (size_t) len) { code = ERROR_SOURCE_DATA; break; }
        speex_bits_read_from(&c->dbits, (char *) in + pos + 1, n);
        if (speex_decode_int(c->dec, &c->dbits, pcm) != 0) { code = ERROR_SOURCE_DATA; break; }
        if (c->channels == 2) speex_decode_stereo_int(pcm, c->frame, c->stereo);
        for (int i = 0; i < per_frame; i++) {
            out[outpos++] = (unsigned char) (pcm[i] & 0xff);
            out[outpos++] = (unsigned char) ((pcm[i] >> 8) & 0xff);
        }
        pos += 1 + n;
    }
    jbyteArray ret = NULL;
    if (code == 0) {
        ret = (*env)->NewByteArray(env, (jsize) outpos);
        (*env)->SetByteArrayRegion(env, ret, 0, (jsize) outpos, (jbyte *) out);
    }
    free(in); free(pcm); free(out);
    set_err(env, err, code);
    return ret;
}

JNIEXPORT jint JNICALL Java_cn_gardario_utils_AudioCodecSpeex_SpeexFini(JNIEnv *env, jobject self, jlong handle) {
    codec_t *c = (codec_t *) (intptr_t) handle;
    if (c == NULL) return ERROR_JNI_HANDLE_ZERO;
    speex_encoder_destroy(c->enc);
    speex_decoder_destroy(c->dec);
    speex_bits_destroy(&c->ebits);
    speex_bits_destroy(&c->dbits);
    speex_stereo_state_destroy(c->stereo);
    free(c);
    return 0;
}
