/*
 * Stand-in for the native Opus libraries the app's JNI classes load and that can't be had here:
 * opus-lib (cn.gardario.utils.AudioCodecOpus), opusstd-lib (AudioCodecOpusStd) and opushuawei-lib
 * (AudioCodecOpusHuawei), one library per class, built from this file against Debian's libopus
 * with CLS naming the class and COMPRESS its compress method.
 *
 * The callers (OpusWavCodec, OpusStdWavCodec, OpusHuaweiWavCodec) pass the channel count (1 or 2)
 * and the sample rate in Hz to OpusInit. PCM is 16-bit little-endian, interleaved when stereo.
 * Compress codes it in 20 ms frames (a short last frame is padded with silence) and writes each
 * Opus packet behind its length in two big-endian bytes; Extract reads that framing back.
 */
#include <jni.h>
#include <opus/opus.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define CAT3(a, b, c) a##b##c
#define NAME(cls, fn) CAT3(Java_cn_gardario_utils_, cls, _##fn)
#define FN(fn) NAME(CLS, fn)

#define ERROR_SOURCE_DATA (-9997)
#define ERROR_ENCODE (-9996)
#define ERROR_DECODE (-9995)
#define ERROR_JNI_INPUT_NULL (-9994)
#define ERROR_JNI_HANDLE_ZERO (-9993)
#define ERROR_INPUT_PARAMS_INVALID (-9999)

typedef struct {
    OpusEncoder *enc;
    OpusDecoder *dec;
    int channels;
    int frame; /* samples per channel in 20 ms */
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

JNIEXPORT jint JNICALL FN(OpusInit)(JNIEnv *env, jobject self, jlongArray handle, jint channels, jint rate) {
    int e1 = OPUS_OK, e2 = OPUS_OK;
    jlong h = 0;
    if (handle == NULL) return ERROR_JNI_INPUT_NULL;
    if (channels != 1 && channels != 2) return ERROR_INPUT_PARAMS_INVALID;
    codec_t *c = calloc(1, sizeof(codec_t));
    c->channels = channels;
    c->frame = rate / 50;
    c->enc = opus_encoder_create(rate, channels, OPUS_APPLICATION_VOIP, &e1);
    c->dec = opus_decoder_create(rate, channels, &e2);
    if (e1 != OPUS_OK || e2 != OPUS_OK) {
        if (c->enc) opus_encoder_destroy(c->enc);
        if (c->dec) opus_decoder_destroy(c->dec);
        free(c);
        return ERROR_INPUT_PARAMS_INVALID;
    }
    h = (jlong) (intptr_t) c;
    (*env)->SetLongArrayRegion(env, handle, 0, 1, &h);
    return 0;
}

JNIEXPORT jbyteArray JNICALL FN(COMPRESS)(JNIEnv *env, jobject self, jlong handle, jbyteArray src, jintArray err) {
    codec_t *c = (codec_t *) (intptr_t) handle;
    if (c == NULL) { set_err(env, err, ERROR_JNI_HANDLE_ZERO); return NULL; }
    if (src == NULL) { set_err(env, err, ERROR_JNI_INPUT_NULL); return NULL; }
    jsize len = (*env)->GetArrayLength(env, src);
    unsigned char *in = malloc(len + 1);
    (*env)->GetByteArrayRegion(env, src, 0, len, (jbyte *) in);
    int per_frame = c->frame * c->channels;
    int total = len / 2;
    int frames = (total + per_frame - 1) / per_frame;
    opus_int16 *pcm = malloc(sizeof(opus_int16) * per_frame);
    unsigned char *out = malloc((size_t) frames * 4002 + 1);
    size_t pos = 0;
    for (int f = 0; f < frames; f++) {
        for (int i = 0; i < per_frame; i++) {
            int s = f * per_frame + i;
            pcm[i] = s < total ? (opus_int16) (in[2 * s] | (in[2 * s + 1] << 8)) : 0;
        }
        int n = opus_encode(c->enc, pcm, c->frame, out + pos + 2, 4000);
        if (n < 0) { free(in); free(pcm); free(out); set_err(env, err, ERROR_ENCODE); return NULL; }
        out[pos] = (unsigned char) (n >> 8);
        out[pos + 1] = (unsigned char) n;
        pos += 2 + n;
    }
    jbyteArray ret = to_java(env, out, pos);
    free(in); free(pcm); free(out);
    set_err(env, err, 0);
    return ret;
}

JNIEXPORT jbyteArray JNICALL FN(OpusExtract)(JNIEnv *env, jobject self, jlong handle, jbyteArray src, jintArray err) {
    codec_t *c = (codec_t *) (intptr_t) handle;
    if (c == NULL) { set_err(env, err, ERROR_JNI_HANDLE_ZERO); return NULL; }
    if (src == NULL) { set_err(env, err, ERROR_JNI_INPUT_NULL); return NULL; }
    jsize len = (*env)->GetArrayLength(env, src);
    unsigned char *in = malloc(len + 1);
    (*env)->GetByteArrayRegion(env, src, 0, len, (jbyte *) in);
    /* at most one packet per 3 input bytes, each at most 120 ms */
    int max_samples = 5760 * c->channels;
    size_t cap = ((size_t) len / 3 + 1) * max_samples * 2;
    unsigned char *out = malloc(cap);
    opus_int16 *pcm = malloc(sizeof(opus_int16) * max_samples);
    size_t pos = 0, outpos = 0;
    jint code = 0;
    while (pos < (size_t) len) {
        if (pos + 2 > (size_t) len) { code = ERROR_SOURCE_DATA; break; }
        int n = (in[pos] << 8) | in[pos + 1];
        if (n == 0 || pos + 2 + n > (size_t) len) { code = ERROR_SOURCE_DATA; break; }
        int samples = opus_decode(c->dec, in + pos + 2, n, pcm, 5760, 0);
        if (samples < 0) { code = ERROR_DECODE; break; }
        for (int i = 0; i < samples * c->channels; i++) {
            out[outpos++] = (unsigned char) (pcm[i] & 0xff);
            out[outpos++] = (unsigned char) ((pcm[i] >> 8) & 0xff);
        }
        pos += 2 + n;
    }
    jbyteArray ret = code == 0 ? to_java(env, out, outpos) : NULL;
    free(in); free(pcm); free(out);
    set_err(env, err, code);
    return ret;
}

JNIEXPORT jint JNICALL FN(OpusFini)(JNIEnv *env, jobject self, jlong handle) {
    codec_t *c = (codec_t *) (intptr_t) handle;
    if (c == NULL) return ERROR_JNI_HANDLE_ZERO;
    opus_encoder_destroy(c->enc);
    opus_decoder_destroy(c->dec);
    free(c);
    return 0;
}
