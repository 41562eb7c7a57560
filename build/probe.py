#!/usr/bin/env python3
"""Keeps build/left-out.txt true: run from the checkout root after `mvn -B -q install -DskipTests` (so R and aars exist).
Needs /tmp/cp.txt (in app/: mvn -q dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt -Dmdep.includeScope=test)
and /tmp/kccp.txt (the same for a throwaway POM depending on org.jetbrains.kotlin:kotlin-compiler-embeddable:1.9.25).
Finds which first-commit sources compile now (Kotlin then Java, repeated to a fixed point, starting from
all of src/main/java plus stubs/java), removes the lines of those that now compile from build/left-out.txt,
and reports files that are in the build but fail (regressions). Usage: probe.py [--dry]"""
import subprocess, os, re, sys, glob, shutil, hashlib
ROOT=os.getcwd()
tag=hashlib.md5(ROOT.encode()).hexdigest()[:8]
KOUT=f'/tmp/probe-{tag}/k'; JOUT=f'/tmp/probe-{tag}/j'
os.makedirs(f'/tmp/probe-{tag}',exist_ok=True)
cp=open(os.environ.get('CPFILE','/tmp/cp.txt')).read().strip()
cp=':'.join(ROOT+'/aars/target/classes' if 'aar-classes' in e else e for e in cp.split(':'))
kccp=open('/tmp/kccp.txt').read().strip()
rfiles=glob.glob(ROOT+'/app/target/generated-sources/r/**/R.java',recursive=True)
assert rfiles, 'run mvn -q generate-sources first'
stubs=sorted(os.path.relpath(p,ROOT) for p in glob.glob(ROOT+'/stubs/java/**/*.*',recursive=True) if p.endswith(('.kt','.java')))
allf=sorted(os.path.relpath(p,ROOT) for p in glob.glob(ROOT+'/src/main/java/**/*.*',recursive=True) if p.endswith(('.kt','.java')))
lines=open(ROOT+'/build/left-out.txt').read().splitlines()
listed={l.split()[0]:l for l in lines if l.strip() and not l.startswith('#')}
lombok=glob.glob(os.path.expanduser('~/.m2/repository/org/projectlombok/lombok/1.18.30/*.jar'))[0]
excl={}
def run(cmd): r=subprocess.run(cmd,capture_output=True,text=True,cwd=ROOT); return r.stdout+r.stderr
javac_only=False
while True:
    inc=[f for f in allf if f not in excl]+stubs
    if javac_only: out=''
    else: shutil.rmtree(KOUT,ignore_errors=True)
    if not javac_only:
      open(f'/tmp/probe-{tag}/kargs','w').write('\n'.join(inc+rfiles))
      out=run(['java','-Xmx6g','-cp',kccp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-Xskip-metadata-version-check','-classpath',cp,'-d',KOUT,f'@/tmp/probe-{tag}/kargs'])
    errs={}
    for m in re.finditer(r'^((?:src/main/java|stubs/java)/\S+?\.(?:kt|java)):(\d+):\d+: error: (.*)$',out,re.M):
        errs.setdefault(m.group(1),m.group(3))
    if 'error:' in out and not errs: print(out[-3000:]); sys.exit(1)
    if errs:
        print('kotlin: errors in',len(errs),'files',flush=True)
        for f,e in errs.items():
            if f.startswith('stubs/'): print('STUB ERROR',f,e)
            excl[f]=e
        continue
    shutil.rmtree(JOUT,ignore_errors=True)
    open(f'/tmp/probe-{tag}/jargs','w').write('\n'.join([f for f in inc if f.endswith('.java')]+rfiles))
    out=run(['javac','-nowarn','-Xmaxerrs','100000','-Xmaxwarns','0','--release','17','-encoding','UTF-8','-processorpath',lombok,'-cp',cp+':'+KOUT,'-d',JOUT,f'@/tmp/probe-{tag}/jargs'])
    errs={}
    ol=out.splitlines()
    for i,l in enumerate(ol):
        m=re.match(r'^((?:src/main/java|stubs/java)/\S+?\.java):\d+: error: (.*)$',l)
        if m and m.group(1) not in errs:
            msg=m.group(2)
            if msg.startswith('cannot find symbol'):
                for k in range(i+1,min(i+5,len(ol))):
                    mm=re.match(r'\s+symbol:\s+(\w+ .*)$',ol[k])
                    if mm: msg='missing '+mm.group(1); break
            errs[m.group(1)]=msg
    print('javac: errors in',len(errs),'files',flush=True)
    if not errs:
        if javac_only: javac_only=False; continue
        break
    for f,e in errs.items():
        if f.startswith('stubs/'): print('STUB ERROR',f,e)
        excl[f]=e
    javac_only=True
now_in=[f for f in listed if f not in excl]
regress=[f for f in excl if f not in listed]
print('now compiling (removed from list):',len(now_in))
for f in now_in: print('  +',f)
print('REGRESSIONS (in build or stubs but failing):',len(regress))
for f in regress: print('  !',f,excl[f][:150])
if '--dry' not in sys.argv:
    def reason(f):
        r=re.sub(r'\s+',' ',excl[f]).replace('cannot find symbol: ','missing ')
        r=re.sub(r'location: .*','',r)[:100].strip()
        return f'{f}  {r}'
    keep=[l if (not l.strip() or l.startswith('#')) else reason(l.split()[0]) for l in lines if not l.strip() or l.startswith('#') or l.split()[0] in excl]
    open(ROOT+'/build/left-out.txt','w').write('\n'.join(keep)+'\n')
