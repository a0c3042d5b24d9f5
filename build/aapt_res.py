"""Rewrites an AAR's compiled res/ into the forms that Debian's aapt (1) reads: aapt2 writes ids as
<id name=".."/>, lets a layout refer to an @id that the same file declares further down, and
keeps an attribute twice in one declare-styleable, gives a framework attribute a format there and
writes fractions as <dimen>. android:lStar (API 31) leaves the styleables, and folders for API 30 and above, past what aapt knows, are dropped."""
import os, re, shutil, sys

res = sys.argv[1]
for folder in os.listdir(res):
    level = re.search(r'-v(\d+)$', folder)
    if level and int(level.group(1)) > 29:
        shutil.rmtree(os.path.join(res, folder))
ids = set()
for folder, _, files in os.walk(res):
    for name in files:
        if not name.endswith('.xml'):
            continue
        path = os.path.join(folder, name)
        text = open(path, encoding='utf-8').read()
        ids.update(re.findall(r'@\+id/([\w.]+)', text))
        if os.path.basename(folder).startswith('values'):
            new = re.sub(r'<id name=', '<item type="id" name=', text)
            new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
            new = re.sub(r'<attr name="android:lStar"/>', '', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)

            def dedupe(block):
                seen = set()

                def keep(attr):
                    if attr.group(1) in seen:
                        return ''
                    seen.add(attr.group(1))
                    return attr.group(0)
                return re.sub(r'<attr name="([^"]+)"(?:[^>]*/>|.*?</attr>)', keep, block.group(0), flags=re.S)
            new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, new, flags=re.S)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
if ids:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'aapt_ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
