#!/usr/bin/env python3
"""Recomputes build/excluded.txt: compiles (mvn -o test-compile), adds every source file that has a compile error
to the list, and repeats until the build passes.
usage: build/update-excluded.py [--reset]   (--reset: try every file again; lines with a "# reason" stay)"""
import re, subprocess, sys, os
repo=os.path.abspath(os.path.join(os.path.dirname(__file__), "..")); os.chdir(repo)
EX='build/excluded.txt'
HEADER=[l for l in open(EX).read().splitlines() if l.startswith('#')]
# a listed file with a reason after it ('path  # reason') stays out on --reset too
KEEP=[l for l in open(EX).read().splitlines() if not l.startswith('#') and '#' in l]
if '--reset' in sys.argv: open(EX,'w').write('\n'.join(HEADER+KEEP)+'\n')
def errors(log):
    files={}
    for m in re.finditer(r'^\[ERROR\] '+re.escape(repo)+r'/target/(?:app|test)-src/(\S+?\.(?:kt|java)):? ?[\[(](\d+), ?(\d+)[\])] ?(.*)$', log, re.M):
        files.setdefault(m.group(1),[]).append(m.group(4))
    return files
it=0
while True:
    it+=1
    r=subprocess.run(['mvn','-q','-o','test-compile'],capture_output=True,text=True)
    log=re.sub(r'\x1b\[[0-9;]*m','',r.stdout+r.stderr)
    open(f'target/fixpoint_{it}.log','w').write(log)
    if r.returncode==0: print('build passes after',it,'compiles; logs in target/fixpoint_*.log'); break
    errs=errors(log)
    if not errs: print('failed without file errors'); print(log[-3000:]); sys.exit(1)
    lines=open(EX).read().splitlines()
    new=[]
    for rel in sorted(errs):
        for root in ('src/main/java','stubs/src','src/test/java','stubs/server/src'):
            p=f'{root}/{rel}'
            if os.path.exists(p): new.append(p); break
        else: print('error in a generated file',rel,errs[rel][:3])
    if not new: print('nothing to exclude'); sys.exit(1)
    kept={l.split('#')[0].strip() for l in lines if '#' in l and not l.startswith('#')}
    body=sorted(set(l for l in lines if l and not l.startswith('#'))|set(p for p in new if p not in kept))
    open(EX,'w').write('\n'.join(HEADER+body)+'\n')
    print('compile',it,': excluded',len(new),'more, total',len(body),flush=True)
