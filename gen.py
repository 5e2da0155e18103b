#!/usr/bin/env python3
"""Unpacks the AARs, makes R with aapt, and the ViewBinding classes and synthetic accessors."""
import glob, os, re, subprocess, zipfile
import xml.etree.ElementTree as ET

T, APP, ID = 'target', 'com.dallatix.xiaoqiuluantan', '{http://schemas.android.com/apk/res/android}id'
G = T + '/generated-sources/gen'
res, packages = [], []
for aar in open(T + '/aars.txt').read().strip().split(os.pathsep):
    d = T + '/aar/' + os.path.basename(aar)[:-4]
    if not os.path.isdir(d):
        zipfile.ZipFile(aar).extractall(d)
        for jar in glob.glob(d + '/classes.jar') + glob.glob(d + '/libs/*.jar'):
            zipfile.ZipFile(jar).extractall(T + '/classes')
        for values in glob.glob(d + '/res/values*/*.xml'):  # aapt1 reads no <id> tag
            text = open(values, encoding='utf-8').read()
            open(values, 'w', encoding='utf-8').write(re.sub(r'<id (name="[^"]*")\s*(/>|>\s*</id>)', r'<item type="id" \1/>', text))
    res += ['-S', d + '/res'] if os.path.isdir(d + '/res') else []
    packages.append(re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1))
os.makedirs(G + '/' + APP.replace('.', '/') + '/databinding', exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
                '-I', '/usr/share/android-framework-res/framework-res.apk', '-S', 'src/main/res', *res,
                '-A', 'src/main/assets', '-J', G, '-F', T + '/resources.ap_',
                '--extra-packages', ':'.join(packages + ['com.vbbwwzgq.tanqiuxtc'])], check=True)
os.makedirs(T + '/test-classes/com/android/tools', exist_ok=True)
open(T + '/test-classes/com/android/tools/test_config.properties', 'w').write(
    f'android_merged_manifest={os.getcwd()}/src/main/AndroidManifest.xml\n'
    f'android_resource_apk={os.getcwd()}/{T}/resources.ap_\nandroid_custom_package={APP}\n')


def view_class(tag):
    return tag if '.' in tag else {'View': 'android.view.View'}.get(tag, 'android.widget.' + tag)


def camel(name):
    return re.sub(r'_(.)', lambda m: m.group(1).upper(), name)


for layout in glob.glob('src/main/res/layout/*.xml'):
    name = os.path.basename(layout)[:-4]
    root = ET.parse(layout).getroot()
    views = [(e.get(ID)[5:], view_class(e.tag)) for e in root.iter() if e.get(ID, '').startswith('@+id/')]
    cls, top = camel('_' + name) + 'Binding', view_class(root.tag)
    open(f'{G}/{APP.replace(".", "/")}/databinding/{cls}.java', 'w').write(f'''package {APP}.databinding;

import android.view.*;

public final class {cls} implements androidx.viewbinding.ViewBinding {{
  private final {top} root;
{''.join(f'  public final {c} {camel(i)};{chr(10)}' for i, c in views)}
  private {cls}({top} root) {{
    this.root = root;
{''.join(f'    {camel(i)} = root.findViewById({APP}.R.id.{i});{chr(10)}' for i, c in views)}  }}

  @Override
  public {top} getRoot() {{ return root; }}

  public static {cls} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}

  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {{
    View view = inflater.inflate({APP}.R.layout.{name}, parent, false);
    if (attach) parent.addView(view);
    return bind(view);
  }}

  public static {cls} bind(View view) {{ return new {cls}(({top}) view); }}
}}
''')
    os.makedirs(f'{G}/kotlinx/android/synthetic/main/{name}', exist_ok=True)
    open(f'{G}/kotlinx/android/synthetic/main/{name}/Views.kt', 'w').write(f'package kotlinx.android.synthetic.main.{name}\n\n' + ''.join(
        f'val android.app.Activity.{i}: {c} get() = findViewById<{c}>({APP}.R.id.{i})!!\n' for i, c in views))
