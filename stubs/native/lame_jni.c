/*
 * Stand-in for the native lame-lib that cn.gardario.utils.AudioCodecLame loads and that can't be
 * had here, built against Debian's libmp3lame (its encoder, and its hip decoder).
 *
 * LameInit takes the channel count (1 or 2) and Mp3RawCodecFactory's rate code: 2 is 8 kHz, 1 is
 * 16 kHz, 0 is 44.1 kHz. PCM is 16-bit little-endian, interleaved when stereo. Compress gives MP3
 * frames as the encoder completes them, Flush the rest; Extract decodes MP3 back to PCM.
 */
#include <jni.h>
#include <lame/lame.h>
#include <stdint.h>
#include <stdlib.h>

#define ERROR_INPUT_PARAMS_INVALID (-9999)
#define ERROR_ENCODE (-9996)
#define ERROR_DECODE (-9995)
#define ERROR_JNI_INPUT_NULL (-9994)
#define ERROR_JNI_HANDLE_ZERO (-9993)

typedef struct {
    lame_t enc;
    hip_t dec;
    int channels;
} codec_t;

static void set_err(JNIEnv *env, jintArray err, jint code) {
    if (err != NULL && (*env)->GetArrayLength(env, err) > 0)
        (*env)->SetIntArrayRegion(env, err, 0, 1, &code);
}

static jbyteArray to_java(JNIEnv *env, const unsigned char *buf, size_t len) {
    jbyteArray out = (*env)->NewByteArray(env, (jsize) len);
    (*env)->SetByteArrayRegion(env, out, 0, (jsize) len, (const jbyte *) buf);
    return out;
}

JNIEXPORT jint JNICALL Java_cn_gardario_utils_AudioCodecLame_LameInit(JNIEnv *env, jobject self, jlongArray handle, jint channels, jint rate) {
    static const int rates[] = {44100, 16000, 8000};
    if (handle == NULL) return ERROR_JNI_INPUT_NULL;
    if (rate < 0 || rate > 2 || (channels != 1 && channels != 2)) return ERROR_INPUT_PARAMS_INVALID;
    codec_t *c = calloc(1, sizeof(codec_t));
    c->channels = channels;
    c->enc = lame_init();
    lame_set_num_channels(c->enc, channels);
    lame_set_in_samplerate(c->enc, rates[rate]);
    lame_set_out_samplerate(c->enc, rates[rate]);
    lame_set_mode(c->enc, channels == 1 ? MONO : JOINT_STEREO);
    lame_set_bWriteVbrTag(c->enc, 0);
    if (lame_init_params(c->enc) < 0) {
        lame_close(c->enc);
        free(c);
        return ERROR_INPUT_PARAMS_INVALID;
    }
    c->dec = hip_decode_init();
    jlong h = (jlong) (intptr_t) c;
    (*env)->SetLongArrayRegion(env, handle, 0, 1, &h);
    return 0;
}

JNIEXPORT jbyteArray JNICALL Java_cn_gardario_utils_AudioCodecLame_LameCompress(JNIEnv *env, jobject self, jlong handle, jbyteArray src, jintArray err) {
    codec_t *c = (codec_t *) (intptr_t) handle;
    if (c == NULL) { set_err(env, err, ERROR_JNI_HANDLE_ZERO); return NULL; }
    if (src == NULL) { set_err(env, err, ERROR_JNI_INPUT_NULL); return NULL; }
    jsize len = (*env)->GetArrayLength(env, src);
    unsigned char *in = malloc(len + 1);
    (*env)->GetByteArrayRegion(env, src, 0, len, (jbyte *) in);
    int total = len / 2;
    int samples = total / c->channels;
    short *pcm = malloc(sizeof(short) * (total + 1));
    for (int i = 0; i < total; i++) pcm[i] = (short) (in[2 * i] | (in[2 * i + 1] << 8));
    int cap = samples + samples / 4 + 7200;
    unsigned char *out = malloc(cap);
    int n = c->channels == 1
            ? lame_encode_buffer(c->enc, pcm, NULL, samples, out, cap)
            : lame_encode_buffer_interleaved(c->enc, pcm, samples, out, cap);
    jbyteArray ret = n >= 0 ? to_java(env, out, n) : NULL;
    free(in); free(pcm); free(out);
    set_err(env, err, n >= 0 ? 0 : ERROR_ENCODE);
    return ret;
}

JNIEXPORT jbyteArray JNICALL Java_cn_gardario_utils_AudioCodecLame_LameFlush(JNIEnv *env, jobject self, jlong handle, jintArray err) {
    codec_t *c = (codec_t *) (intptr_t) handle;
    unsigned char out[7200];
    if (c == NULL) { set_err(env, err, ERROR_JNI_HANDLE_ZERO); return NULL; }
    int n = lame_encode_flush(c->enc, out, sizeof(out));
    set_err(env, err, n >= 0 ? 0 : ERROR_ENCODE);
    return n >= 0 ? to_java(env, out, n) : NULL;
}

JNIEXPORT jbyteArray JNICALL Java_cn_gardario_utils_AudioCodecLame_LameExtract(JNIEnv *env, jobject self, jlong handle, jbyteArray src, jintArray err) {
    codec_t *c = (codec_t *) (intptr_t) handle;
    if (c == NULL) { set_err(env, err, ERROR_JNI_HANDLE_ZERO); return NULL; }
    if (src == NULL) { set_err(env, err, ERROR_JNI_INPUT_NULL); return NULL; }
    jsize len = (*env)->GetArrayLength(env, src);
    unsigned char *in = malloc(len + 1);
    (*env)->GetByteArrayRegion(env, src, 0, len, (jbyte *) in);
    short l[1152], r[1152];
    size_t cap = 65536, pos = 0;
    unsigned char *out = malloc(cap);
    /* hip_decode1 gives at most one frame a call, and none on the call that hands it the input;
       calls with no new input drain what it holds */
    int n = hip_decode1(c->dec, in, len, l, r);
    if (n == 0) n = hip_decode1(c->dec, in, 0, l, r);
    while (n > 0) {
        if (pos + (size_t) n * 4 > cap) { cap = cap * 2 + (size_t) n * 4; out = realloc(out, cap); }
        for (int i = 0; i < n; i++) {
            out[pos++] = (unsigned char) (l[i] & 0xff);
            out[pos++] = (unsigned char) ((l[i] >> 8) & 0xff);
            if (c->channels == 2) {
                out[pos++] = (unsigned char) (r[i] & 0xff);
                out[pos++] = (unsigned char) ((r[i] >> 8) & 0xff);
            }
        }
        n = hip_decode1(c->dec, in, 0, l, r);
    }
    jbyteArray ret = n < 0 ? NULL : to_java(env, out, pos);
    free(in); free(out);
    set_err(env, err, n < 0 ? ERROR_DECODE : 0);
    return ret;
}

JNIEXPORT jint JNICALL Java_cn_gardario_utils_AudioCodecLame_LameFini(JNIEnv *env, jobject self, jlong handle) {
    codec_t *c = (codec_t *) (intptr_t) handle;
    if (c == NULL) return ERROR_JNI_HANDLE_ZERO;
    lame_close(c->enc);
    hip_decode_exit(c->dec);
    free(c);
    return 0;
}
