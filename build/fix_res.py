"""Rewrites an AAR's res/values*/*.xml in place so that Debian's aapt (API 29) reads it:
<id name="x"/> becomes <item type="id" name="x"/>, format="..." goes from <attr name="android:..."> inside
declare-styleable, and <attr name="android:lStar"/> (API 31) goes. In res/layout*/ an id referred to before
the view that declares it (@id/x) is declared where it is referred to (@+id/x), as aapt2 allows."""
import os
import re
import sys

root = sys.argv[1]
for folder in os.listdir(root):
    if not folder.startswith(("values", "layout")):
        continue
    for name in os.listdir(os.path.join(root, folder)):
        path = os.path.join(root, folder, name)
        if not name.endswith(".xml"):
            continue
        with open(path, encoding="utf-8") as f:
            text = f.read()
        if folder.startswith("layout"):
            new = text.replace('="@id/', '="@+id/')
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)
            continue
        new = re.sub(r"<id name=", '<item type="id" name=', text)
        new = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", new)
        new = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]*")', r"<attr \1", new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
