#!/usr/bin/env node
// Lays out the Android half of the React Native npm libraries (node_modules) for the Maven build.
// For each library below: its Java/Kotlin sources (the new-architecture source sets its
// build.gradle picks), React Native codegen output for its specs, and a BuildConfig with the
// fields its build.gradle sets go into TARGET/native-src; its resources and a manifest naming its
// package go into TARGET/aar/npm-NAME, where the AAR resource step finds them; AARs it ships go
// into TARGET/aar-files. Usage: node tools/native-libs.js TARGET
const fs = require('fs');
const path = require('path');

const LIBS = [
  {pkg: 'react-native-screens', ns: 'com.swmansion.rnscreens', src: ['src/main/java', 'src/fabric/java'],
    res: ['src/main/res/base', 'src/main/res/v33'], codegen: true,
    config: {RNS_GAMMA_ENABLED: 'true', RNS_DEBUG_LOGGING: 'false'}},
  {pkg: 'react-native-safe-area-context', ns: 'com.th3rdwave.safeareacontext', src: ['src/main/java', 'src/fabric/java'],
    codegen: true, config: {IS_NEW_ARCHITECTURE_ENABLED: 'true'}},
  {pkg: 'react-native-svg', ns: 'com.horcrux.svg', src: ['src/main/java'], codegen: true,
    config: {IS_NEW_ARCHITECTURE_ENABLED: 'true'}},
  {pkg: 'react-native-get-random-values', ns: 'org.linusu', src: ['src/main/java']},
  {pkg: 'react-native-gesture-handler', ns: 'com.swmansion.gesturehandler',
    src: ['src/main/java', 'fabric/src/main/java', 'noreanimated/src/main/java', 'svg/src/main/java'], codegen: true,
    config: {IS_NEW_ARCHITECTURE_ENABLED: 'true', REACT_NATIVE_MINOR_VERSION: '86'}},
  {pkg: 'react-native-background-fetch', ns: 'com.transistorsoft.rnbackgroundfetch', src: ['src/main/java'], aars: 'libs'},
  {pkg: 'react-native-worklets', ns: 'com.swmansion.worklets', src: ['src/main/java', 'src/no-networking'], codegen: true,
    config: {WORKLETS_PROFILING: 'false', IS_INTERNAL_BUILD: 'false', EXOPACKAGE_FLAGS: '0'}},
  {pkg: 'react-native-reanimated', ns: 'com.swmansion.reanimated', src: ['src/main/java'], codegen: true,
    config: {REANIMATED_PROFILING: 'false', REANIMATED_VERSION_JAVA: '"4.6.0"', IS_INTERNAL_BUILD: 'false',
      EXOPACKAGE_FLAGS: '0', IS_REACT_NATIVE_86_OR_NEWER: 'true'}},
  {pkg: 'react-native-enriched-markdown', ns: 'com.swmansion.enriched.markdown',
    src: ['src/main/java', 'generated/java', 'src/math/java', 'src/video/java'],
    config: {ENABLE_MATH: 'true', ENABLE_VIDEO: 'true', ENABLE_CODE_HIGHLIGHT: 'false'}},
  // Expo builds this with the pika compiler plugin (not on Maven Central), which replaces each
  // isIntrospectable<T>() call by whether T is an introspectable record; without it the call throws.
  // Here it is false: records go through Expo's reflection converters.
  {pkg: 'expo-modules-core', ns: 'expo.modules', src: ['src/main/java', 'src/withoutCompose'],
    config: {EXPO_MODULES_CORE_VERSION: '"57.0.23"', IS_NEW_ARCHITECTURE_ENABLED: 'true'},
    patch: {file: 'expo/modules/kotlin/types/ReturnType.kt', from: 'if (isIntrospectable<T>()) {', to: 'if (false) {'}},
  {pkg: 'expo', ns: 'expo.core', src: ['src/main/java']},
  {pkg: 'expo-file-system', ns: 'expo.modules.filesystem', src: ['src/main/java'], res: ['src/main/res']},
  {pkg: 'expo-image', ns: 'expo.modules.image', src: ['src/main/java'], config: {ALLOW_GLIDE_LOGS: 'false'}},
  {pkg: 'expo-blur', ns: 'expo.modules.blur', src: ['src/main/java']},
  {pkg: 'expo-linear-gradient', ns: 'expo.modules.lineargradient', src: ['src/main/java']},
  {pkg: '@expo/dom-webview', ns: 'expo.modules.webview', src: ['src/main/java']},
  {pkg: '@react-native-firebase/app', ns: 'io.invertase.firebase', src: ['src/main/java', 'src/reactnative/java'],
    config: {FIREBASE_JSON_RAW: '"{}"'}},
  {pkg: '@react-native-firebase/analytics', ns: 'io.invertase.firebase.analytics',
    src: ['src/main/java', 'src/reactnative/java']},
  {pkg: '@react-native-firebase/messaging', ns: 'io.invertase.firebase.messaging',
    src: ['src/main/java', 'src/reactnative/java'], res: ['src/main/res']},
  {pkg: 'react-native-google-mobile-ads', ns: 'io.invertase.googlemobileads',
    src: ['src/main/java', 'generated/java', 'src/classic/java'],
    config: {IS_NEW_ARCHITECTURE_ENABLED: 'true', RNGMA_ANDROID_BACKEND: '"android-classic"',
      GOOGLE_MOBILE_ADS_SDK_VERSION: '"25.5.0"', GOOGLE_MOBILE_ADS_JSON_RAW: '"{}"'}},
  {pkg: '@react-native-community/blur', ns: 'com.reactnativecommunity.blurview', src: ['src/main/java', 'src/newarch/java'],
    res: ['src/main/res'], codegen: true, config: {IS_NEW_ARCHITECTURE_ENABLED: 'true'}},
  {pkg: '@react-native-community/netinfo', ns: 'com.reactnativecommunity.netinfo', src: ['src/main/java', 'src/newarch'],
    codegen: true, config: {IS_NEW_ARCHITECTURE_ENABLED: 'true'}},
  {pkg: 'react-native-localize', ns: 'com.zoontek.rnlocalize', src: ['src/main/java', 'src/newarch'], codegen: true,
    config: {IS_NEW_ARCHITECTURE_ENABLED: 'true'}},
  {pkg: '@sayem314/react-native-keep-awake', ns: 'com.sayem.keepawake', src: ['src/main/java', 'src/newarch'],
    codegen: true, config: {IS_NEW_ARCHITECTURE_ENABLED: 'true'}},
  {pkg: 'react-native-vector-icons', ns: 'com.oblador.vectoricons', src: ['src/main/java', 'src/newarch/java'],
    codegen: true, config: {IS_NEW_ARCHITECTURE_ENABLED: 'true'}},
  {pkg: 'react-native-webview', ns: 'com.reactnativecommunity.webview', src: ['src/main/java'], res: ['src/main/res'],
    codegen: true},
  {pkg: 'react-native-nitro-modules', ns: 'com.margelo.nitro', src: ['src/main/java', 'core/main/java', 'src/newarch'],
    res: ['src/main/res'], codegen: true, config: {IS_NEW_ARCHITECTURE_ENABLED: 'true'}},
  {pkg: 'react-native-nitro-image', ns: 'com.margelo.nitro.image',
    src: ['src/main/java', '../nitrogen/generated/android/kotlin']},
  {pkg: 'react-native-iap', ns: 'com.margelo.nitro.iap', src: ['src/main/java', '../nitrogen/generated/android/kotlin']},
  // An Expo module; the first commit holds its options record as com.jalreria.Config, which getColors reads.
  {pkg: 'react-native-image-colors', ns: 'com.reactnativeimagecolors', src: ['src/main/java'],
    patch: {file: 'com/reactnativeimagecolors/ImageColorsModule.kt', from: 'config: Config,', to: 'config: com.jalreria.Config,'}},
  // Its bridge is the first commit's com.op.sqlite.OPSQLiteBridge (an object), in place of the library's own.
  {pkg: '@op-engineering/op-sqlite', ns: 'com.op.sqlite', src: ['src/main/java'], omit: ['com/op/sqlite/OPSQLiteBridge.kt'],
    config: {USE_LIBSQL: 'false', USE_TURSO: 'false'},
    patch: [
      {file: 'com/op/sqlite/OPSQLiteModule.kt', from: 'OPSQLiteBridge.instance.install(', to: 'OPSQLiteBridge.installDatabase('},
      {file: 'com/op/sqlite/OPSQLiteModule.kt', from: 'OPSQLiteBridge.instance.invalidate(', to: 'OPSQLiteBridge.clearState('}]},
];

const root = path.resolve(__dirname, '..');
const target = path.resolve(process.argv[2] || path.join(root, 'target'));
const srcOut = path.join(target, 'native-src');

function walk(dir, acc = []) {
  if (!fs.existsSync(dir)) return acc;
  for (const name of fs.readdirSync(dir)) {
    const p = path.join(dir, name);
    if (fs.statSync(p).isDirectory()) walk(p, acc); else acc.push(p);
  }
  return acc;
}

function copyTree(from, to, filter) {
  for (const file of walk(from)) {
    if (filter && !filter(file)) continue;
    const dest = path.join(to, path.relative(from, file));
    fs.mkdirSync(path.dirname(dest), {recursive: true});
    fs.copyFileSync(file, dest);
  }
}

function codegen(lib, libDir) {
  const combine = require(path.join(root, 'node_modules/@react-native/codegen/lib/cli/combine/combine-js-to-schema'));
  const utils = require(path.join(root, 'node_modules/@react-native/codegen/lib/cli/combine/combine-utils'));
  const RNCodegen = require(path.join(root, 'node_modules/@react-native/codegen/lib/generators/RNCodegen'));
  const config = require(path.join(libDir, 'package.json')).codegenConfig;
  const specs = walk(path.join(libDir, config.jsSrcsDir))
    .filter(f => /\.(js|jsx|ts|tsx)$/.test(f) && !/\.d\.ts$/.test(f))
    .filter(f => utils.filterJSFile(f, 'android'));
  const schema = combine.combineSchemas(specs);
  const out = path.join(target, 'codegen', config.name);
  fs.mkdirSync(out, {recursive: true});
  RNCodegen.generate(
    {libraryName: config.name, schema, outputDirectory: out, packageName: config.android.javaPackageName, assumeNonnull: false},
    {generators: ['componentsAndroid', 'modulesAndroid'], test: false});
  copyTree(path.join(out, 'java'), srcOut, f => f.endsWith('.java'));
}

function buildConfig(lib) {
  const fields = Object.assign({DEBUG: 'false', LIBRARY_PACKAGE_NAME: `"${lib.ns}"`}, lib.config || {});
  const lines = Object.entries(fields).map(([name, value]) => {
    const type = value.startsWith('"') ? 'String' : /^\d+$/.test(value) ? 'int' : 'boolean';
    return `  public static final ${type} ${name} = ${value};`;
  });
  const file = path.join(srcOut, ...lib.ns.split('.'), 'BuildConfig.java');
  fs.mkdirSync(path.dirname(file), {recursive: true});
  fs.writeFileSync(file, `package ${lib.ns};\n\npublic final class BuildConfig {\n${lines.join('\n')}\n}\n`);
}

// What Expo's autolinking generates for an app: expo.modules.ExpoModulesPackageList, naming the
// packages (classes extending BasePackage) and the modules (expo-module.config.json) of the Expo
// libraries laid out above; ExpoModulesPackage and ExpoModulesHelper load it by name.
function expoPackageList() {
  const packages = [], modules = [];
  for (const lib of LIBS) {
    const libDir = path.join(root, 'node_modules', lib.pkg);
    const config = path.join(libDir, 'expo-module.config.json');
    if (!fs.existsSync(config)) continue;
    modules.push(...((JSON.parse(fs.readFileSync(config, 'utf8')).android || {}).modules || []));
    for (const dir of lib.src) {
      for (const f of walk(path.join(libDir, 'android', dir)).filter(f => /\.(java|kt)$/.test(f))) {
        const text = fs.readFileSync(f, 'utf8');
        const m = /class\s+(\w+)\s*(?::\s*BasePackage\(\)|extends\s+BasePackage\b)/.exec(text);
        const pkg = /^package\s+([\w.]+)/m.exec(text);
        if (m && pkg) packages.push(`${pkg[1]}.${m[1]}`);
      }
    }
  }
  const file = path.join(srcOut, 'expo', 'modules', 'ExpoModulesPackageList.java');
  fs.writeFileSync(file, `package expo.modules;

import expo.modules.core.interfaces.Package;
import expo.modules.kotlin.ModulesProvider;
import expo.modules.kotlin.modules.Module;
import expo.modules.kotlin.services.Service;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExpoModulesPackageList implements ModulesProvider {
  private static final List<Package> PACKAGES = Arrays.<Package>asList(
${packages.sort().map(c => `      new ${c}()`).join(',\n')});

  public static List<Package> getPackageList() {
    return PACKAGES;
  }

  @Override
  public Map<Class<? extends Module>, String> getModulesMap() {
    Map<Class<? extends Module>, String> modules = new LinkedHashMap<>();
${modules.map(c => `    modules.put(${c}.class, null);`).join('\n')}
    return modules;
  }

  @Override
  public List<Class<? extends Service>> getServices() {
    return Collections.emptyList();
  }
}
`);
}

fs.rmSync(srcOut, {recursive: true, force: true});
for (const lib of LIBS) {
  const libDir = path.join(root, 'node_modules', lib.pkg);
  const android = path.join(libDir, 'android');
  for (const dir of lib.src) copyTree(path.join(android, dir), srcOut, f => /\.(java|kt)$/.test(f));
  for (const file of lib.omit || []) fs.rmSync(path.join(srcOut, file));
  if (lib.codegen) codegen(lib, libDir);
  for (const patch of [].concat(lib.patch || [])) {
    const file = path.join(srcOut, patch.file);
    const text = fs.readFileSync(file, 'utf8');
    if (!text.includes(patch.from)) throw new Error(`${patch.file}: '${patch.from}' not found`);
    fs.writeFileSync(file, text.replace(patch.from, patch.to));
  }
  buildConfig(lib);
  if (lib.res) {
    const aarDir = path.join(target, 'aar', 'npm-' + lib.pkg.replace(/[@/]/g, '_'));
    fs.rmSync(aarDir, {recursive: true, force: true});
    for (const dir of lib.res) copyTree(path.join(android, dir), path.join(aarDir, 'res'));
    fs.writeFileSync(path.join(aarDir, 'AndroidManifest.xml'), `<manifest package="${lib.ns}"/>\n`);
  }
  if (lib.aars) {
    fs.mkdirSync(path.join(target, 'aar-files'), {recursive: true});
    for (const aar of walk(path.join(android, lib.aars)).filter(f => f.endsWith('.aar'))) {
      fs.copyFileSync(aar, path.join(target, 'aar-files', path.basename(aar)));
    }
  }
}
expoPackageList();
console.log(`native libraries: ${LIBS.length} laid out in ${srcOut}`);
