"""Merges library manifests into the app's, as the Android build's manifest merger would for the
parts the app runs: permissions and application components, same-named components joined, with
${applicationId} set and tools: markup dropped."""
import sys, xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1])
app_pkg, app_manifest, out, libs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]


def clean(e, pkg):
    for k in [k for k in e.attrib if k.startswith(TOOLS)]:
        del e.attrib[k]
    for k, v in e.attrib.items():
        e.attrib[k] = v.replace('${applicationId}', app_pkg)
    name = e.get(A + 'name')
    if name and name.startswith('.') and e.tag != 'meta-data':
        e.set(A + 'name', pkg + name)
    for c in e:
        clean(c, pkg)


root = ET.parse(app_manifest).getroot()
application = root.find('application')
index = {(c.tag, c.get(A + 'name')): c for c in application}
perms = {c.get(A + 'name') for c in root.findall('uses-permission')}
for lib in libs:
    lroot = ET.parse(lib).getroot()
    pkg = lroot.get('package')
    clean(lroot, pkg)
    for p in lroot.findall('uses-permission'):
        if p.get(A + 'name') not in perms:
            perms.add(p.get(A + 'name'))
            root.insert(0, p)
    lapp = lroot.find('application')
    if lapp is None:
        continue
    for c in lapp:
        key = (c.tag, c.get(A + 'name'))
        if key in index:
            names = {(m.tag, m.get(A + 'name')) for m in index[key]}
            index[key].extend(m for m in c if (m.tag, m.get(A + 'name')) not in names)
        else:
            index[key] = c
            application.append(c)
ET.ElementTree(root).write(out, encoding='utf-8', xml_declaration=True)
