#!/bin/sh
# Builds the native stand-ins (the JNI libraries the app's codec classes load) into $2.
# Usage: build.sh <this directory> <output directory> <java.home>
set -e
src=$1 out=$2 jh=$3
mkdir -p "$out"
cc() { gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" "$@"; }
cc -DCLS=AudioCodecOpus -DCOMPRESS=OpusCompress "$src/opus_jni.c" -o "$out/libopus-lib.so" -lopus
cc -DCLS=AudioCodecOpusStd -DCOMPRESS=StdOpusCompress "$src/opus_jni.c" -o "$out/libopusstd-lib.so" -lopus
cc -DCLS=AudioCodecOpusHuawei -DCOMPRESS=OpusCompress "$src/opus_jni.c" -o "$out/libopushuawei-lib.so" -lopus
cc "$src/speex_jni.c" -o "$out/libspeex-lib.so" -lspeex
cc "$src/lame_jni.c" -o "$out/liblame-lib.so" -lmp3lame
