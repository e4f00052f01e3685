import re,sys
# E: GAs whose POM-declared type is wrong somewhere; excluded everywhere and declared directly
E={'androidx.fragment:fragment':'1.6.2','androidx.vectordrawable:vectordrawable-animated':'1.1.0','androidx.vectordrawable:vectordrawable':'1.1.0',
'androidx.exifinterface:exifinterface':'1.3.6','androidx.tracing:tracing':'1.1.0','androidx.appcompat:appcompat':'1.6.1',
'com.android.support:support-v4':None,'io.reactivex.rxjava3:rxandroid':'3.0.2','io.reactivex.rxjava2:rxandroid':'2.1.1',
'androidx.recyclerview:recyclerview':'1.3.2','androidx.databinding:databinding-runtime':'9.0.0'}
for a in sys.argv[1:]:
    g,ar,v=a.split(':'); E[g+':'+ar]=None if v=='-' else v
p=open('pom.xml').read()
start=p.index('<dependencies>\n    <dependency><groupId>org.robolectric</groupId><artifactId>android-all')
head,body=p[:start],p[start:]
lines=body.split('\n')
have=set()
out=[]
for l in lines:
    m=re.search(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>',l)
    if m and '<scope>' not in l:
        have.add(m.group(1)+':'+m.group(2))
    out.append(l)
for ga,v in E.items():
    if v and ga not in have:
        g,a=ga.split(':')
        i=[k for k,l in enumerate(out) if '<groupId>junit</groupId>' in l][0]
        out.insert(i,f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type></dependency>')
res=[]
for l in out:
    m=re.search(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>',l)
    if m and '<scope>' not in l and '<exclusion><groupId>*' not in l and l.strip().startswith('<dependency>'):
        l=re.sub(r'<exclusions>.*</exclusions>','',l)
        ex=''.join(f'<exclusion><groupId>{x.split(":")[0]}</groupId><artifactId>{x.split(":")[1]}</artifactId></exclusion>' for x in E if x!=m.group(1)+':'+m.group(2))
        l=l.replace('</dependency>',f'<exclusions>{ex}</exclusions></dependency>')
    res.append(l)
open('pom.xml','w').write(head+'\n'.join(res))
