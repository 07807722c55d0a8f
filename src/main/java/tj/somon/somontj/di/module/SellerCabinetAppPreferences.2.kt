package tj.somon.somontj.di.module
